/*
 * Holds the two views of activity_updata_info, a SmartRefreshLayout and the RecyclerView inside
 * it, and gives the ways to get a binding for the layout. The inflate overloads create the tree
 * and the bind overloads wrap a tree that exists. The overloads that take no component add
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_personcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_updata_info: the paged list of releases. No variables.
 */
public abstract class ActivityUpdataInfoBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor. Callers attach an adapter and a layout manager to this
   * view themselves, since the binding sets neither.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Also final. Refresh and load-more handling are set on this view by its user, not by the
   * binding.
   */
  @NonNull
  public final SmartRefreshLayout sm;

  /**
   * The parameters come alphabetically, rv then sm, which is the opposite of their slot order in
   * the Impl.
   */
  protected ActivityUpdataInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout sm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.sm = sm;
  }

  @NonNull
  public static ActivityUpdataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdataInfoBinding>inflateInternal(inflater, R.layout.activity_updata_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that passes a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is a standalone tree with no parent layout params, ready for setContentView or
    // for adding by hand.
    return ViewDataBinding.<ActivityUpdataInfoBinding>inflateInternal(inflater, R.layout.activity_updata_info, null, false, component);
  }

  public static ActivityUpdataInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdataInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast fails for a view built from any other
    // layout.
    return (ActivityUpdataInfoBinding)bind(component, view, R.layout.activity_updata_info);
  }
}
