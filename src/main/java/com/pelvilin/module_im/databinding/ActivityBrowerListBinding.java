/*
 * Gives access to activity_brower_list, whose only named view is a RecyclerView, and provides the
 * inflate and bind methods that create the binding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. The field is set
 * once in the constructor and stays bound to that one inflated tree.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;

/**
 * Binding for activity_brower_list: the list of web pages kept in the floating window. No
 * variables.
 */
public abstract class ActivityBrowerListBinding extends ViewDataBinding {
  /**
   * The only view exposed. Its adapter and items are left to the screen that uses this binding.
   */
  @NonNull
  public final RecyclerView rv;

  protected ActivityBrowerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    // Local field count passed through unchanged; the implementation passes 0 since nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityBrowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers do not have to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true. A null root leaves the inflated root
    // without parent layout params.
    return ViewDataBinding.<ActivityBrowerListBinding>inflateInternal(inflater, R.layout.activity_brower_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityBrowerListBinding>inflateInternal(inflater, R.layout.activity_brower_list, null, false, component);
  }

  public static ActivityBrowerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_brower_list tree; the generic bind result is cast
    // to this type.
    return (ActivityBrowerListBinding)bind(component, view, R.layout.activity_brower_list);
  }
}
