/*
 * Declares the typed handle for the activity_safe layout: six final view references, two bindable
 * variables (a SettingViewModel and an OnBindClickListener) and static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_safe, and each bind
 * overload ends in ViewDataBinding.bind with the same layout id. The caller gets an instance of a
 * concrete subclass, which implements the abstract setters. The getters only read the protected
 * fields those setters write, so they return null until a value is set.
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
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel;

/**
 * Abstract because a subclass supplies setSettingViewModel, setListener and the rebind logic;
 * views arrive through the constructor rather than being looked up.
 */
public abstract class ActivitySafeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final CommonLableLayout llForgetPsd;

  @NonNull
  public final CommonLableLayout llMobile;

  @NonNull
  public final CommonLableLayout llModifyPsd;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for
   * updateRegistration; the view arguments come already resolved from the inflated hierarchy.
   */
  protected ActivitySafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRightIcon, CommonLableLayout llForgetPsd, CommonLableLayout llMobile,
      CommonLableLayout llModifyPsd, LinearLayout llSafe, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightIcon = ivRightIcon;
    this.llForgetPsd = llForgetPsd;
    this.llMobile = llMobile;
    this.llModifyPsd = llModifyPsd;
    this.llSafe = llSafe;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model and decides which dirty bit to mark before scheduling a rebind.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    // Null until setSettingViewModel has been called.
    return mSettingViewModel;
  }

  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_safe, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with a null parent and attachToRoot false, so the returned
    // root has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_safe, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, null, false, component);
  }

  public static ActivitySafeBinding bind(@NonNull View view) {
    // For a view already inflated from activity_safe, such as an activity's content view; uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySafeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySafeBinding)bind(component, view, R.layout.activity_safe);
  }
}
