/*
 * Declares the typed view holder for the activity_setting_amount layout and exposes its etAmount
 * EditText and tvSure TextView. It also provides static factories that inflate the layout or bind
 * an existing view. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Holds no bindable variables, only the two non-null views.
 */
public abstract class ActivitySettingAmountBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText etAmount;
    @NonNull
    public final android.widget.TextView tvSure;

    protected ActivitySettingAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etAmount
        , android.widget.TextView tvSure
        ) {
        // _localFieldCount tells the base class how many observable slots to reserve. The views
        // are supplied by the subclass after it has mapped the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAmount = etAmount;
        this.tvSure = tvSure;
    }

    //statics
    @NonNull
    public static ActivitySettingAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The result's parent and attachment follow root and
        // attachToRoot as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_setting_amount and returns its binding, which
        // is cast to this type.
        return (ActivitySettingAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_amount, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivitySettingAmountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_amount, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySettingAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingAmountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ActivitySettingAmountBinding)bind(bindingComponent, view, R.layout.activity_setting_amount);
    }



}
