/*
 * Gives a binding for layout_icon_test that carries no view fields and no variables, so it serves
 * only to inflate the layout, or to wrap a tree of it, and reach its root. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_icon_test. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding for layout_icon_test. The layout has no views with ids and declares no variables.
 */
public abstract class LayoutIconTestBinding extends ViewDataBinding {
  /**
   * Nothing is stored here; the root view and the count of observed fields go to ViewDataBinding.
   */
  protected LayoutIconTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutIconTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, so the default component is looked up again at each
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIconTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIconTestBinding>inflateInternal(inflater, R.layout.layout_icon_test, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIconTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIconTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutIconTestBinding>inflateInternal(inflater, R.layout.layout_icon_test, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static LayoutIconTestBinding bind(@NonNull View view) {
    // Creates no views; it attaches this binding to the tree rooted at view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIconTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutIconTestBinding)bind(component, view, R.layout.layout_icon_test);
  }
}
