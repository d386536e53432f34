/*
 * Declares the typed handle for activity_withdrawal. Six views are exposed as public final fields,
 * and a WalletViewModel variable is kept in mVm. Subclasses supply the views through the
 * constructor and implement setVm, while getVm reads back what was stored. The inflate overloads
 * all end in inflateInternal with this layout's id, and bind wraps a view already inflated from
 * it.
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

import com.pelvilin.app.uiframework.widget.CommonEditLayout;
import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel;

/**
 * Binding for activity_withdrawal: the amount field, what can be withdrawn, the buttons, the rules
 * and the help link, plus the wallet view model variable (used by no expression).
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final CommonEditLayout clInputMoney;

  @NonNull
  public final TextView tvAllWithdrawal;

  @NonNull
  public final TextView tvCanWithdrawalMoney;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected WalletViewModel mVm;

  /**
   * The view parameters are in name order, not in the order of the layout's ids, so a subclass
   * must pass each mapped slot into the matching position.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEditLayout clInputMoney, TextView tvAllWithdrawal, TextView tvCanWithdrawalMoney,
      TextView tvQuestion, TextView tvRule, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputMoney = clInputMoney;
    this.tvAllWithdrawal = tvAllWithdrawal;
    this.tvCanWithdrawalMoney = tvCanWithdrawalMoney;
    this.tvQuestion = tvQuestion;
    this.tvRule = tvRule;
    this.tvSure = tvSure;
  }

  /**
   * The subclass decides what storing the model does; given the nullable annotation, null is
   * accepted.
   */
  public abstract void setVm(@Nullable WalletViewModel vm);

  @Nullable
  public WalletViewModel getVm() {
    // Returns null until setVm has been called, whether directly or through setVariable with
    // BR.vm.
    return mVm;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the view is attached to the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout's id lets inflateInternal build the matching binding class, which is
    // then returned as this type.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_withdrawal.
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
