/*
 * Gives typed access to the views of activity_colloction and holds one bindable variable, an
 * OnBindClickListener. The seven view fields are fixed at construction. mListener is written only
 * through the abstract setListener and read back by getListener. The static overloads either
 * inflate R.layout.activity_colloction or wrap a view inflated from it, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_personcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_colloction: the search box, the list of favourites and the multi-select bar,
 * whose forward and delete buttons report to the listener.
 */
public abstract class ActivityColloctionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sm;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * Views arrive in alphabetical parameter order. flDelete and flShare come from slots 2 and 1 in
   * the subclass, and the rest come from the ids in its sViewsWithIds table.
   */
  protected ActivityColloctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout flDelete, FrameLayout flShare, ImageView ivClear,
      LinearLayout llBottom, RecyclerView rv, SmartRefreshLayout sm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flDelete = flDelete;
    this.flShare = flShare;
    this.ivClear = ivClear;
    this.llBottom = llBottom;
    this.rv = rv;
    this.sm = sm;
  }

  /**
   * The subclass stores the listener, flags it dirty and requests a rebind. A null listener is
   * accepted and makes clicks on the two buttons do nothing.
   */
  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    // Returns null until a listener has been set.
    return mListener;
  }

  @NonNull
  public static ActivityColloctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColloctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout becomes a child of root.
    return ViewDataBinding.<ActivityColloctionBinding>inflateInternal(inflater, R.layout.activity_colloction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColloctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColloctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned view to a parent.
    return ViewDataBinding.<ActivityColloctionBinding>inflateInternal(inflater, R.layout.activity_colloction, null, false, component);
  }

  public static ActivityColloctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColloctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here decides how the view is bound, so the view must come from
    // activity_colloction.
    return (ActivityColloctionBinding)bind(component, view, R.layout.activity_colloction);
  }
}
