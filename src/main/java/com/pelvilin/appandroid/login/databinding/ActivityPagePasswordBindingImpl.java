/*
 * Binds the password page layout to a LoginViewModel and a click listener. The model's
 * passwordType decides which input rows are flagged for showing and which texts the new-password
 * row and tvReset carry. Its phone value fills the phone row and passes setEditEnable true only
 * while the phone is empty. Setters and field-change callbacks set bits in mDirtyFlags under the
 * lock and request a rebind; executeBindings takes those bits, re-reads only the affected fields
 * and updates their views. The single button, tvReset, forwards its clicks to the listener through
 * one callback.
 */
package com.pelvilin.appandroid.login.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.appandroid.login.BR;
import com.pelvilin.appandroid.login.R;

public class ActivityPagePasswordBindingImpl extends ActivityPagePasswordBinding implements com.pelvilin.appandroid.login.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only celConfirmPassword lacks a binding tag, so it is placed in slot 7 by id; no
        // expression in this class updates it.
        sViewsWithIds.put(R.id.celConfirmPassword, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the PASSWORD_FORGET flag through onShowBinding in executeBindings.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bits are 0x1 passwordType field changed, 0x2 phone field changed, 0x4 listener set, 0x8 view
     * model set and 0x10 full invalidation. Bits 0x20 to 0x400 appear only in the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPagePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 come from layout tags and 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityPagePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields can be watched: passwordType under local id 0 and phone under
        // local id 1.
        super(bindingComponent, root, 2
            , (com.pelvilin.app.uiframework.widget.CommonEditLayout) bindings[7]
            , (com.pelvilin.app.uiframework.widget.CommonEditLayout) bindings[5]
            , (com.pelvilin.app.uiframework.widget.CommonEditLayout) bindings[4]
            , (com.pelvilin.app.uiframework.widget.CommonEditLayout) bindings[2]
            , (com.pelvilin.app.uiframework.widget.CommonEditLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.celNewPassword.setTag(null);
        this.celOldPassword.setTag(null);
        this.celPhone.setTag(null);
        this.celSmsCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvReset.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask that executeBindings tests, so the first pass after
                // construction refreshes all views and attaches the tvReset click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.pelvilin.android.login.model.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is in none of the tested masks. The click callback reads mListener when tapped,
            // so no view needs updating.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable com.pelvilin.android.login.model.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x8 is part of both 0x19 and 0x1a, so a new or null model re-reads both passwordType
            // and phone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is passwordType (bit 0x1) and id 1 is phone (bit 0x2), matching the
        // updateRegistration calls. Only BR._all notifications, which ObservableField.set sends,
        // mark a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelPasswordType((androidx.databinding.ObservableField<com.pelvilin.android.enums.PasswordType>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelPasswordType(androidx.databinding.ObservableField<com.pelvilin.android.enums.PasswordType> LoginViewModelPasswordType, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhone(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during the update
            // schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loginViewModelPhoneEmpty = false;
        com.pelvilin.android.enums.PasswordType loginViewModelPasswordTypeGet = null;
        androidx.databinding.ObservableField<com.pelvilin.android.enums.PasswordType> loginViewModelPasswordType = null;
        java.lang.String loginViewModelPhoneGet = null;
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPhone = null;
        com.pelvilin.android.login.model.LoginViewModel loginViewModel = mLoginViewModel;
        boolean loginViewModelPasswordTypeForget = false;
        boolean loginViewModelPasswordTypeReset = false;
        boolean loginViewModelPasswordTypeNotReset = false;
        boolean loginViewModelPasswordTypeSetting = false;
        java.lang.String tvResetText = null;
        java.lang.String celNewPasswordHint = null;
        java.lang.String celNewPasswordTitle = null;

        // 0x1b leaves out only the listener bit, so setting just a listener reads nothing from the
        // model.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.passwordType
                            loginViewModelPasswordType = loginViewModel.getPasswordType();
                        }
                        // Registers on the current passwordType field, or drops the old
                        // registration when the model or the field is null.
                        updateRegistration(0, loginViewModelPasswordType);


                        // Worked cases: PASSWORD_FORGET gives forget true, reset false, notReset
                        // true and setting false. PASSWORD_RESET gives reset true and notReset
                        // false, and PASSWORD_SETTING gives setting true and notReset true. A null
                        // model, field or value makes every == test false and notReset true.
                        if (loginViewModelPasswordType != null) {
                            // read loginViewModel.passwordType.get()
                            loginViewModelPasswordTypeGet = loginViewModelPasswordType.get();
                        }


                        // read loginViewModel.passwordType == PasswordType.PASSWORD_FORGET
                        loginViewModelPasswordTypeForget = (loginViewModelPasswordTypeGet) == (com.pelvilin.android.enums.PasswordType.PASSWORD_FORGET);
                        // read loginViewModel.passwordType != PasswordType.PASSWORD_RESET
                        loginViewModelPasswordTypeNotReset = (loginViewModelPasswordTypeGet) != (com.pelvilin.android.enums.PasswordType.PASSWORD_RESET);
                        // read loginViewModel.passwordType == PasswordType.PASSWORD_RESET
                        loginViewModelPasswordTypeReset = (loginViewModelPasswordTypeGet) == (com.pelvilin.android.enums.PasswordType.PASSWORD_RESET);
                        // read loginViewModel.passwordType == PasswordType.PASSWORD_SETTING
                        loginViewModelPasswordTypeSetting = (loginViewModelPasswordTypeGet) == (com.pelvilin.android.enums.PasswordType.PASSWORD_SETTING);
                        // Records in the local copy which side each choice below takes: 0x400 for
                        // forget or 0x200 otherwise, and 0x100/0x80 and 0x40/0x20 for the two
                        // choices keyed on PASSWORD_SETTING.
                        if((dirtyFlags & 0x19L) != 0) {
                            if(loginViewModelPasswordTypeForget) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(loginViewModelPasswordTypeSetting) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(loginViewModelPasswordTypeSetting) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read loginViewModel.passwordType == PasswordType.PASSWORD_FORGET ? tvReset.getResources().getString(R.string.txt_confirm_reset_pwd) : tvReset.getResources().getString(R.string.confirm)
                        tvResetText = tvReset.getResources().getString((loginViewModelPasswordTypeForget) ? (R.string.txt_confirm_reset_pwd) : (R.string.confirm));
                        // read loginViewModel.passwordType == PasswordType.PASSWORD_SETTING ? celNewPassword.getResources().getString(R.string.txt_input_password) : celNewPassword.getResources().getString(R.string.txt_input_new_password)
                        celNewPasswordHint = ((loginViewModelPasswordTypeSetting) ? (celNewPassword.getResources().getString(R.string.txt_input_password)) : (celNewPassword.getResources().getString(R.string.txt_input_new_password)));
                        // read loginViewModel.passwordType == PasswordType.PASSWORD_SETTING ? celNewPassword.getResources().getString(R.string.txt_password) : celNewPassword.getResources().getString(R.string.txt_new_password)
                        celNewPasswordTitle = ((loginViewModelPasswordTypeSetting) ? (celNewPassword.getResources().getString(R.string.txt_password)) : (celNewPassword.getResources().getString(R.string.txt_new_password)));
                }
                // Phone path: runs for the phone bit, the view model bit or full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.phone
                            loginViewModelPhone = loginViewModel.getPhone();
                        }
                        // Local id 1 here must match case 1 in onFieldChange, or phone changes
                        // would be routed to the passwordType handler.
                        updateRegistration(1, loginViewModelPhone);


                        // A null field or null value leaves loginViewModelPhoneGet null, which
                        // TextUtils.isEmpty counts as empty.
                        if (loginViewModelPhone != null) {
                            // read loginViewModel.phone.get()
                            loginViewModelPhoneGet = loginViewModelPhone.get();
                        }


                        // read android.text.TextUtils.isEmpty(loginViewModel.phone.get())
                        loginViewModelPhoneEmpty = android.text.TextUtils.isEmpty(loginViewModelPhoneGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // For PASSWORD_SETTING the new-password row gets the txt_password title and the
            // txt_input_password hint; every other type, including none, gets txt_new_password and
            // txt_input_new_password. tvReset reads txt_confirm_reset_pwd for PASSWORD_FORGET and
            // confirm otherwise.
            this.celNewPassword.setEditHintText(celNewPasswordHint);
            this.celNewPassword.setTitleText(celNewPasswordTitle);
            // celOldPassword gets the reset flag while celPhone and celSmsCode get its negation,
            // so for any type exactly one of the two groups receives true.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.celOldPassword, loginViewModelPasswordTypeReset);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.celPhone, loginViewModelPasswordTypeNotReset);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.celSmsCode, loginViewModelPasswordTypeNotReset);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, loginViewModelPasswordTypeForget);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReset, tvResetText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setEditEnable receives true only when the phone value is null or empty. For example,
            // a model phone of "abc" passes false, while having no model passes null text and
            // true.
            this.celPhone.setEditText(loginViewModelPhoneGet);
            this.celPhone.setEditEnable(loginViewModelPhoneEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached once, under 0x10 only; the callback itself reads mListener on each click.
            this.tvReset.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With only one callback, sourceId is not checked, and a tap while no listener is set does
        // nothing.
        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {

            Listener.onClick(callbackArg_0);
        }
    }
}
