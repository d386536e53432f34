/*
 * Declares the typed handle for the activity_setting layout. Eight CommonLableLayout rows and a
 * logout TextView are final fields. Bindable SettingViewModel and OnBindClickListener variables
 * have setters that a concrete subclass supplies. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_setting, and the bind overloads in
 * ViewDataBinding.bind with that id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The getters return the protected fields, which stay null
 * until set.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel;

/**
 * Abstract: a subclass owns the dirty tracking and decides which variable changes reach the views.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout llAbout;

  @NonNull
  public final CommonLableLayout llBasic;

  @NonNull
  public final CommonLableLayout llClearCache;

  @NonNull
  public final CommonLableLayout llMessageNotice;

  @NonNull
  public final CommonLableLayout llPrivacy;

  @NonNull
  public final CommonLableLayout llSafe;

  @NonNull
  public final CommonLableLayout llUpdataInfo;

  @NonNull
  public final CommonLableLayout llVersionUpdata;

  @NonNull
  public final TextView tvLogout;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * ActivitySettingBindingImpl forwards each row click and the logout click to this listener,
   * reading it at click time.
   */
  @Bindable
  protected OnBindClickListener mListener;

  /**
   * The local field count reserves observable slots for the subclass; the view arguments arrive
   * already cast from the bindings array.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout llAbout, CommonLableLayout llBasic, CommonLableLayout llClearCache,
      CommonLableLayout llMessageNotice, CommonLableLayout llPrivacy, CommonLableLayout llSafe,
      CommonLableLayout llUpdataInfo, CommonLableLayout llVersionUpdata, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAbout = llAbout;
    this.llBasic = llBasic;
    this.llClearCache = llClearCache;
    this.llMessageNotice = llMessageNotice;
    this.llPrivacy = llPrivacy;
    this.llSafe = llSafe;
    this.llUpdataInfo = llUpdataInfo;
    this.llVersionUpdata = llVersionUpdata;
    this.tvLogout = tvLogout;
  }

  /**
   * ActivitySettingBindingImpl only stores the reference here and schedules no rebind.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with a null parent and attachToRoot false, so the root is
    // detached and the caller adds it, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // For a view already inflated from activity_setting; the overload below casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
