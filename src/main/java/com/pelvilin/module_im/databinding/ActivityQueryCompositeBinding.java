/*
 * Declares the typed handle for activity_query_composite, with the empty-state LinearLayout and
 * the RecyclerView as final fields. It also offers static ways to get one: inflate a fresh view
 * tree, or bind one already inflated. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(), and all of them pass this layout's id to ViewDataBinding.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;

/**
 * Binding for activity_query_composite, shared by the composite, group and friend searches:
 * the result list and the empty view. No variables, so each screen's view model is refused by
 * setVariable instead of being cast.
 */
public abstract class ActivityQueryCompositeBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 2 by the subclass.
   */
  @NonNull
  public final LinearLayout empty;

  /**
   * Filled from mapped slot 1 by the subclass.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The parameter order is empty then recycler, so the subclass passes bindings[2] before
   * bindings[1].
   */
  protected ActivityQueryCompositeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout empty, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityQueryCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and attachToRoot says whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQueryCompositeBinding>inflateInternal(inflater, R.layout.activity_query_composite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueryCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout params.
    return ViewDataBinding.<ActivityQueryCompositeBinding>inflateInternal(inflater, R.layout.activity_query_composite, null, false, component);
  }

  public static ActivityQueryCompositeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueryCompositeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_query_composite.
    return (ActivityQueryCompositeBinding)bind(component, view, R.layout.activity_query_composite);
  }
}
