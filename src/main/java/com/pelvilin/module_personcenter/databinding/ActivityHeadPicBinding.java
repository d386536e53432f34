/*
 * Declares the binding for activity_head_pic, whose only id'd view is the avatar ImageView. The
 * static inflate overloads and bind resolve to this layout's id through ViewDataBinding and
 * DataBindingUtil. The overloads without a component use the default component. A subclass passes
 * the located ImageView into the protected constructor, which stores it in the final field.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_head_pic: the avatar shown full width. No variables.
 */
public abstract class ActivityHeadPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPic;

  protected ActivityHeadPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadPic) {
    // The local field count sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPic = ivHeadPic;
  }

  @NonNull
  public static ActivityHeadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only given its layout params.
    return ViewDataBinding.<ActivityHeadPicBinding>inflateInternal(inflater, R.layout.activity_head_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadPicBinding>inflateInternal(inflater, R.layout.activity_head_pic, null, false, component);
  }

  public static ActivityHeadPicBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed on untyped and the result cast to this binding.
    return (ActivityHeadPicBinding)bind(component, view, R.layout.activity_head_pic);
  }
}
