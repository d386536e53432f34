/*
 * Wraps the layout_custom_header layout as a typed binding exposing its ImageView. The binding can
 * come from fresh inflation, with or without a parent, or from an existing view of that layout.
 * The short overloads pull DataBindingUtil's default component and delegate to the deprecated
 * ones. Those call ViewDataBinding to inflate or bind by the layout's resource id.
 */
package com.pelvilin.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.common.R;

/**
 * Binding for layout_custom_header: one avatar cell of the group avatar grid, no variables.
 */
public abstract class LayoutCustomHeaderBinding extends ViewDataBinding {
  /**
   * Filled in the constructor from the view mapped under R.id.iv_header.
   */
  @NonNull
  public final ImageView ivHeader;

  protected LayoutCustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
  }

  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false still applies root's layout params to the inflated root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomHeaderBinding>inflateInternal(inflater, R.layout.layout_custom_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view's layout_ attributes from XML are dropped until the caller
    // sets params.
    return ViewDataBinding.<LayoutCustomHeaderBinding>inflateInternal(inflater, R.layout.layout_custom_header, null, false, component);
  }

  public static LayoutCustomHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_custom_header. The mapped binding is cast to this type.
    return (LayoutCustomHeaderBinding)bind(component, view, R.layout.layout_custom_header);
  }
}
