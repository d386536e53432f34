/*
 * Declares the typed view holder for the activity_setting_remark layout, giving direct access to
 * its three CommonEditLayout views clDesc, clMobile and clName. It has no bindable variables. The
 * static inflate and bind methods inflate the layout or attach to an existing view, and the
 * overloads without a component use DataBindingUtil's default component.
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
 * Only the three non-null views are exposed. No data is bound through this type.
 */
public abstract class ActivitySettingRemarkBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonEditLayout clDesc;
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonEditLayout clMobile;
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonEditLayout clName;

    protected ActivitySettingRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.widget.CommonEditLayout clDesc
        , com.pelvilin.app.uiframework.widget.CommonEditLayout clMobile
        , com.pelvilin.app.uiframework.widget.CommonEditLayout clName
        ) {
        // _localFieldCount tells the base class how many observable slots to reserve. The views
        // are supplied already mapped from the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDesc = clDesc;
        this.clMobile = clMobile;
        this.clName = clName;
    }

    //statics
    @NonNull
    public static ActivitySettingRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The result's parent and attachment follow root and
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_setting_remark and casts the binding that inflateInternal
        // returns.
        return (ActivitySettingRemarkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_remark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivitySettingRemarkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_remark, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySettingRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingRemarkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ActivitySettingRemarkBinding)bind(bindingComponent, view, R.layout.activity_setting_remark);
    }



}
