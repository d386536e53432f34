/*
 * Gives typed access to the group QR code layout: seven views and two bindable variables, a
 * GroupQRViewModel and an OnBindClickListener. The views are a group avatar view, two ImageViews,
 * a top LinearLayout and three TextViews. Each variable sits in a protected field that its getter
 * reads directly, while writes go through abstract setters that a subclass implements to store the
 * value and schedule a rebind. The static inflate and bind overloads supply DataBindingUtil's
 * default component when none is given, and all of them target R.layout.activity_group_qr_code.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.widght.CustomGroupAvatarView;
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.qrcode.vm.GroupQRViewModel;

public abstract class ActivityGroupQrCodeBinding extends ViewDataBinding {

  @NonNull
  public final CustomGroupAvatarView groupAvatarView;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected GroupQRViewModel mViewModel;

  /**
   * Null until setListener stores one, and read back unchanged by getListener.
   */
  @Bindable
  protected OnBindClickListener mListener;

  /**
   * Views are assigned in argument order. Because two arguments are ImageViews and three are
   * TextViews, passing two of the same type in swapped order still compiles but wires the fields
   * to the wrong views.
   */
  protected ActivityGroupQrCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomGroupAvatarView groupAvatarView, ImageView ivHeadPic,
      ImageView ivQrcode, LinearLayout llTop, TextView tvSaveImage, TextView tvShare,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAvatarView = groupAvatarView;
    this.ivHeadPic = ivHeadPic;
    this.ivQrcode = ivQrcode;
    this.llTop = llTop;
    this.tvSaveImage = tvSaveImage;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
  }

  /**
   * An implementation must keep the value in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable GroupQRViewModel viewModel);

  @Nullable
  public GroupQRViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation must keep the value in mListener so that getListener returns it.
   */
  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityGroupQrCodeBinding>inflateInternal(inflater, R.layout.activity_group_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned view is detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityGroupQrCodeBinding>inflateInternal(inflater, R.layout.activity_group_qr_code, null, false, component);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the QR code layout id and narrows the result to this binding type.
    return (ActivityGroupQrCodeBinding)bind(component, view, R.layout.activity_group_qr_code);
  }
}
