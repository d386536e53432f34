/*
 * Declares the views of the activity_recharge layout and a bindable WalletViewModel slot, and
 * leaves setVm to the concrete binding. Callers get an instance through the static inflate or bind
 * factories, which all resolve to R.layout.activity_recharge. They then pass in a view model with
 * setVm and can read it back with getVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvCurrentMoney;
    @NonNull
    public final TextView tvGoPay;
    @NonNull
    public final TextView tvRechargeMoney;
    @Bindable
    protected WalletViewModel mVm;
    protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rv, TextView tvCurrentMoney, TextView tvGoPay, TextView tvRechargeMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvCurrentMoney = tvCurrentMoney;
        this.tvGoPay = tvGoPay;
        this.tvRechargeMoney = tvRechargeMoney;
    }
    /**
     * Abstract, so the concrete class decides whether storing a view model marks any bindings
     * dirty.
     */
    public abstract void setVm(@Nullable WalletViewModel vm);
    @Nullable
    public WalletViewModel getVm() {
        // Returns the value setVm stored last, or null if it was never called.
        return mVm;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component. attachToRoot controls whether the inflated
        // root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root takes no layout parameters from one and is not attached
        // anywhere.
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
    }

    public static ActivityRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_recharge, because the result is cast to this type.
        return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
    }
}
