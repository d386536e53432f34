/*
 * Holds the views of the fragment_me layout together with two bindable variables, a MeViewModel
 * and an OnBindClickListener, and offers static factories. inflate inflates fragment_me through
 * ViewDataBinding.inflateInternal, while bind wraps an existing view of that layout; overloads
 * without a component use DataBindingUtil's default. The concrete subclass receives the eleven
 * looked-up views in its constructor and implements both setters, which decide how changes reach
 * the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.common.vm.MeViewModel;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final CommonLableLayout llAlbum;

  @NonNull
  public final CommonLableLayout llCollection;

  @NonNull
  public final LinearLayout llEditAlbum;

  @NonNull
  public final CommonLableLayout llHelp;

  @NonNull
  public final CommonLableLayout llMoney;

  @NonNull
  public final CommonLableLayout llScan;

  @NonNull
  public final CommonLableLayout llSetting;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNo;

  /**
   * Read by getViewModel and assigned only in the subclass's setViewModel, so it is null until
   * that call.
   */
  @Bindable
  protected MeViewModel mViewModel;

  /**
   * The single click target shared by all the clickable views. The subclass reads it at click
   * time, so clicks do nothing while it is null.
   */
  @Bindable
  protected OnBindClickListener mListener;

  /**
   * The views must come in this exact order. The subclass passes them by position from its mapped
   * array, so reordering parameters of the same type would swap fields without a compile error.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadPic, ImageView ivQrcode, CommonLableLayout llAlbum,
      CommonLableLayout llCollection, LinearLayout llEditAlbum, CommonLableLayout llHelp,
      CommonLableLayout llMoney, CommonLableLayout llScan, CommonLableLayout llSetting,
      TextView tvUserName, TextView tvUserNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPic = ivHeadPic;
    this.ivQrcode = ivQrcode;
    this.llAlbum = llAlbum;
    this.llCollection = llCollection;
    this.llEditAlbum = llEditAlbum;
    this.llHelp = llHelp;
    this.llMoney = llMoney;
    this.llScan = llScan;
    this.llSetting = llSetting;
    this.tvUserName = tvUserName;
    this.tvUserNo = tvUserNo;
  }

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, with attachToRoot false.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the fragment_me layout id and casts the result to this type.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
