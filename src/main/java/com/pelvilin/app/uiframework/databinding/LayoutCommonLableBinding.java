/*
 * Holds eight typed view references for a label row and offers static factories that either
 * inflate the row's layout or wrap one that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_common_lable. The views arrive
 * through the protected constructor, which the generated subclass fills from its slot array.
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding for layout_common_lable, the row that CommonLableLayout inflates into itself. It
 * declares no variables; CommonLableLayout sets every view from its attributes.
 */
public abstract class LayoutCommonLableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * Typed as a FrameLayout; the subclass casts slot 8 to it.
   */
  @NonNull
  public final FrameLayout lineBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final and set only here. LayoutCommonLableBindingImpl passes 0 for
   * _localFieldCount because it observes nothing.
   */
  protected LayoutCommonLableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIcon, ImageView ivRight, ImageView ivRightIcon, FrameLayout lineBottom,
      LinearLayout llTop, TextView tvDesc, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.ivRight = ivRight;
    this.ivRightIcon = ivRightIcon;
    this.lineBottom = lineBottom;
    this.llTop = llTop;
    this.tvDesc = tvDesc;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component. The overloads that take an explicit component are
   * deprecated.
   */
  @NonNull
  public static LayoutCommonLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies
    // LayoutParams, and it may be null.
    return ViewDataBinding.<LayoutCommonLableBinding>inflateInternal(inflater, R.layout.layout_common_lable, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonLableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater gives the root view no LayoutParams and its layout_
    // attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonLableBinding>inflateInternal(inflater, R.layout.layout_common_lable, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static LayoutCommonLableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonLableBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, and the raw result is cast to this
    // type.
    return (LayoutCommonLableBinding)bind(component, view, R.layout.layout_common_lable);
  }
}
