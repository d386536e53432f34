/*
 * Gives typed access to the two ImageViews of the item_complain_image layout, ivDel and ivImg, and
 * creates bindings for it. The inflate overloads inflate by resource id through
 * ViewDataBinding.inflateInternal. The bind overloads attach to an existing tree. Variants without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for item_complain_image, one picture of a complaint. It declares no variables; the
 * adapter fills the views by id.
 */
public abstract class ItemComplainImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  /**
   * Keeps the two views passed in by the subclass. _localFieldCount goes to ViewDataBinding.
   */
  protected ItemComplainImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel,
      ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivImg = ivImg;
  }

  @NonNull
  public static ItemComplainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root or only gets its layout params.
    return ViewDataBinding.<ItemComplainImageBinding>inflateInternal(inflater, R.layout.item_complain_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComplainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params apply.
    return ViewDataBinding.<ItemComplainImageBinding>inflateInternal(inflater, R.layout.item_complain_image, null, false, component);
  }

  public static ItemComplainImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_complain_image layout.
   */
  @Deprecated
  public static ItemComplainImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on the view if one exists. Otherwise it creates one for
    // item_complain_image.
    return (ItemComplainImageBinding)bind(component, view, R.layout.item_complain_image);
  }
}
