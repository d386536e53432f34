/*
 * Declares the typed handle for the activity_small_change layout. Its final fields are five
 * CommonLableLayout rows, two LinearLayout actions, a CommonTitleBar and two TextViews. It has one
 * bindable OnBindClickListener and, unlike the two setting layouts, no view model. The only
 * variable a subclass must accept is therefore the listener. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_small_change, and both bind overloads in
 * ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.R;

/**
 * Abstract: a subclass implements setListener and the dirty tracking, while this class only holds
 * view references and factories.
 */
public abstract class ActivitySmallChangeBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout clBill;

  @NonNull
  public final CommonLableLayout clMyBankCard;

  @NonNull
  public final CommonLableLayout clRealName;

  @NonNull
  public final CommonLableLayout clRedBags;

  @NonNull
  public final CommonLableLayout clSafeSetting;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llWithdrawal;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * _localFieldCount sizes the observable slots a subclass may register; each view argument comes
   * already cast from the inflated hierarchy.
   */
  protected ActivitySmallChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout clBill, CommonLableLayout clMyBankCard, CommonLableLayout clRealName,
      CommonLableLayout clRedBags, CommonLableLayout clSafeSetting, LinearLayout llRecharge,
      LinearLayout llWithdrawal, CommonTitleBar title, TextView tvBalance, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBill = clBill;
    this.clMyBankCard = clMyBankCard;
    this.clRealName = clRealName;
    this.clRedBags = clRedBags;
    this.clSafeSetting = clSafeSetting;
    this.llRecharge = llRecharge;
    this.llWithdrawal = llWithdrawal;
    this.title = title;
    this.tvBalance = tvBalance;
    this.tvTip = tvTip;
  }

  /**
   * Abstract, so the subclass decides which dirty bit to mark and whether to rebind.
   */
  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySmallChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_small_change, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySmallChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmallChangeBinding>inflateInternal(inflater, R.layout.activity_small_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmallChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload with a null parent and attachToRoot false, so the caller must attach
    // the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_small_change, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySmallChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmallChangeBinding>inflateInternal(inflater, R.layout.activity_small_change, null, false, component);
  }

  public static ActivitySmallChangeBinding bind(@NonNull View view) {
    // For a view already inflated from activity_small_change; goes through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySmallChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmallChangeBinding)bind(component, view, R.layout.activity_small_change);
  }
}
