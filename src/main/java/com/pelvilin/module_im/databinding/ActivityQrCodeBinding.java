/*
 * Holds typed references to five views of the activity_qr_code layout: ivQrcode, llTop,
 * tvIncomeAmount, tvSavePic and tvSettingAmount. Static factories inflate that layout or bind a
 * view already inflated from it. Overloads without a component pass DataBindingUtil's default one,
 * so each path ends at inflateInternal or bind with R.layout.activity_qr_code. No bindable
 * variables are declared.
 */
package com.pelvilin.module_im.databinding;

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

import com.pelvilin.module_im.R;

public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvSettingAmount;

  /**
   * ActivityQrCodeBindingImpl passes the views it resolved by id, in the alphabetical order of
   * these fields.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrcode, LinearLayout llTop, TextView tvIncomeAmount, TextView tvSavePic,
      TextView tvSettingAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.llTop = llTop;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvSavePic = tvSavePic;
    this.tvSettingAmount = tvSettingAmount;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is returned
    // unattached.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated without a container's layout parameters.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }

  public static ActivityQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_qr_code.
    return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
  }
}
