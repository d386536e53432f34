/*
 * Declares the views and bindable variables of the activity_page_password layout, plus the static
 * inflate and bind entry points that return a binding for it. Subclasses receive the views through
 * the constructor and implement the two setters, which store into mLoginViewModel and mListener.
 * The getters read those fields back unchanged.
 */
package com.pelvilin.appandroid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.login.model.LoginViewModel;
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.appandroid.login.R;

public abstract class ActivityPagePasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonEditLayout celConfirmPassword;
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonEditLayout celNewPassword;
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonEditLayout celOldPassword;
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonEditLayout celPhone;
    @NonNull
    public final com.pelvilin.app.uiframework.widget.CommonEditLayout celSmsCode;
    @NonNull
    public final TextView tvReset;
    @Bindable
    protected LoginViewModel mLoginViewModel;
    @Bindable
    protected com.pelvilin.app.uiframework.base.listener.OnBindClickListener mListener;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     * The view arguments are stored once in final fields.
     */
    protected ActivityPagePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.app.uiframework.widget.CommonEditLayout celConfirmPassword
        , com.pelvilin.app.uiframework.widget.CommonEditLayout celNewPassword
        , com.pelvilin.app.uiframework.widget.CommonEditLayout celOldPassword
        , com.pelvilin.app.uiframework.widget.CommonEditLayout celPhone
        , com.pelvilin.app.uiframework.widget.CommonEditLayout celSmsCode
        , android.widget.TextView tvReset
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.celConfirmPassword = celConfirmPassword;
        this.celNewPassword = celNewPassword;
        this.celOldPassword = celOldPassword;
        this.celPhone = celPhone;
        this.celSmsCode = celSmsCode;
        this.tvReset = tvReset;
    }
    public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);
    public abstract void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    public OnBindClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityPagePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ActivityPagePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_page_password against root and builds its
        // binding. When attachToRoot is false, root only supplies layout parameters.
        return (ActivityPagePasswordBinding)inflateInternal(inflater, R.layout.activity_page_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPagePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ActivityPagePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied to the root view.
        return (ActivityPagePasswordBinding)inflateInternal(inflater, R.layout.activity_page_password, null, false, bindingComponent);
    }
    public static ActivityPagePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityPagePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // activity_page_password.
        return (ActivityPagePasswordBinding)bind(bindingComponent, view, R.layout.activity_page_password);
    }
}
