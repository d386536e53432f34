/*
 * Gives typed access to the single TextView of layout_share_platform through data binding. Every
 * inflate overload ends in inflateInternal with this layout's id, and bind wraps a view that is
 * already inflated. The overloads without a component pass the default binding component, so
 * callers normally use those.
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding for layout_share_platform, one item of the icon grid. It declares no variables.
 */
public abstract class LayoutSharePlatformBinding extends ViewDataBinding {
  /**
   * The item's only view, assigned once in the constructor.
   */
  @NonNull
  public final TextView tvItem;

  protected LayoutSharePlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  @NonNull
  public static LayoutSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<LayoutSharePlatformBinding>inflateInternal(inflater, R.layout.layout_share_platform, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<LayoutSharePlatformBinding>inflateInternal(inflater, R.layout.layout_share_platform, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static LayoutSharePlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSharePlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id selecting this binding's implementation class.
    return (LayoutSharePlatformBinding)bind(component, view, R.layout.layout_share_platform);
  }
}
