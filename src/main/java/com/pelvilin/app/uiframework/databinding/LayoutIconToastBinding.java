/*
 * Binds the layout_icon_toast layout and gives typed access to its icon ImageView and text
 * TextView. inflate builds a new tree from R.layout.layout_icon_toast, and bind wraps a tree that
 * already exists. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding for layout_icon_toast: the icon and the text of an icon toast. It declares no
 * variables.
 */
public abstract class LayoutIconToastBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so it keeps pointing at the icon of the tree this
   * binding was made for.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Subclasses pass the icon first and the text second, matching the field order.
   */
  protected LayoutIconToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @NonNull
  public static LayoutIconToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIconToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIconToastBinding>inflateInternal(inflater, R.layout.layout_icon_toast, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIconToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIconToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the tree detached, so the caller decides where it goes.
    // The root's layout_ attributes take effect only once a parent supplies parameters.
    return ViewDataBinding.<LayoutIconToastBinding>inflateInternal(inflater, R.layout.layout_icon_toast, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static LayoutIconToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIconToastBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutIconToastBinding)bind(component, view, R.layout.layout_icon_toast);
  }
}
