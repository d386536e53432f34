/*
 * Declares the binding for activity_my_qr_code, exposing seven views with no variables. The card
 * views hold the avatar, the user name, the sex icon and the code image, all inside the llTop
 * container. The save and share text views sit alongside. Every inflate overload and bind resolves
 * to this layout's id, and the overloads without a component use DataBindingUtil's default. A
 * subclass passes all seven views into the protected constructor in its parameter order, and they
 * are stored once in final fields.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_my_qr_code: the card (avatar, name, sex, code) and the save and share
 * buttons. No variables.
 */
public abstract class ActivityMyQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserName;

  protected ActivityMyQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadPic, ImageView ivQrcode, ImageView ivSex, LinearLayout llTop,
      TextView tvSaveImage, TextView tvShare, TextView tvUserName) {
    // The local field count sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored in the field of the same name, so a subclass must match this order.
    this.ivHeadPic = ivHeadPic;
    this.ivQrcode = ivQrcode;
    this.ivSex = ivSex;
    this.llTop = llTop;
    this.tvSaveImage = tvSaveImage;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and may be null.
    return ViewDataBinding.<ActivityMyQrCodeBinding>inflateInternal(inflater, R.layout.activity_my_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyQrCodeBinding>inflateInternal(inflater, R.layout.activity_my_qr_code, null, false, component);
  }

  public static ActivityMyQrCodeBinding bind(@NonNull View view) {
    // Binds an existing tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes through as a plain Object, and the result is cast to this binding.
    return (ActivityMyQrCodeBinding)bind(component, view, R.layout.activity_my_qr_code);
  }
}
