/*
 * Keeps the SMS-code login screen's views in step with a LoginViewModel and sends every tap to one
 * OnBindClickListener. Setters and observable-field changes OR bits into mDirtyFlags under a lock
 * and request a rebind. executeBindings later takes and clears those bits, reads only the model
 * fields they name, and writes only the view groups whose inputs changed. Two inverse listeners
 * copy text typed into editPhone and editSms back into the model's phone and smsCode fields, and
 * those writes mark the same bits dirty again. Nine click callbacks, each built with its own
 * source id, all end in _internalCallbackOnClick, which hands the tapped view to whatever listener
 * is set at that moment.
 */
package com.pelvilin.appandroid.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.appandroid.login.BR;
import com.pelvilin.appandroid.login.R;

/**
 * Implements the callback Listener interface so each generated OnClickListener can call back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding implements com.pelvilin.appandroid.login.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, each pinned to a fixed slot of the bindings
     * array that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvAreaCode and the three line views take slots 12 to 15; slots 0 to 11 are the bound
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tvAreaCode, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.line3, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when editPhone's text changes and copies it into loginViewModel.phone; if the view
        // model or its phone field is null, the typed text is kept only in the EditText.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phone.get()
            //         is loginViewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // loginViewModel
            com.pelvilin.android.login.model.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.phone != null
            boolean loginViewModelPhoneJavaLangObjectNull = false;
            // loginViewModel.phone
            androidx.databinding.ObservableField<java.lang.String> loginViewModelPhone = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPhone = loginViewModel.getPhone();

                loginViewModelPhoneJavaLangObjectNull = (loginViewModelPhone) != (null);
                if (loginViewModelPhoneJavaLangObjectNull) {




                    // Setting the field notifies BR._all, which reaches
                    // onChangeLoginViewModelPhone and sets bit 0x2, so the clear button, the code
                    // button background and txtLogin's enabled state are recomputed on the next
                    // pass.
                    loginViewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editSmsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the phone listener for editSms and loginViewModel.smsCode, with the same null
        // checks.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.smsCode.get()
            //         is loginViewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSms);
            // localize variables for thread safety
            // loginViewModel.smsCode != null
            boolean loginViewModelSmsCodeJavaLangObjectNull = false;
            // loginViewModel.smsCode
            androidx.databinding.ObservableField<java.lang.String> loginViewModelSmsCode = null;
            // loginViewModel
            com.pelvilin.android.login.model.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelSmsCode = loginViewModel.getSmsCode();

                loginViewModelSmsCodeJavaLangObjectNull = (loginViewModelSmsCode) != (null);
                if (loginViewModelSmsCodeJavaLangObjectNull) {




                    // Feeds back through onChangeLoginViewModelSmsCode as bit 0x1; once the code
                    // is non-empty, the next pass also rereads phone to decide txtLogin's enabled
                    // state.
                    loginViewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Callback Functions
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The digits in these field names differ from the source ids they are built with; the
     * constructor pairs each field with its id, and that id is what _internalCallbackOnClick
     * switches on.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks root and fills a 16-slot array, placing tagged views by their tag index
     * and the views in sViewsWithIds at their fixed slots.
     */
    public ActivityLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observable fields this binding watches, matching slots 0 to 2 used by
     * updateRegistration and onFieldChange.
     */
    private ActivityLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout-time binding tags now that each view sits in its slot.
        this.editPhone.setTag(null);
        this.editSms.setTag(null);
        this.imgClearPhone.setTag(null);
        this.imgClearSms.setTag(null);
        this.ivAgree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreeDeal.setTag(null);
        this.tvAgreePrivacy.setTag(null);
        this.tvPasswordLogin.setTag(null);
        this.tvShanyan.setTag(null);
        this.txtLogin.setTag(null);
        this.txtVerityCode.setTag(null);
        // Ties the root view to this binding so DataBindingUtil can look the binding up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 8);
        // Source ids 1 to 9 go, in order, to imgClearPhone, imgClearSms, txtVerityCode, txtLogin,
        // tvShanyan, tvPasswordLogin, ivAgree, tvAgreeDeal and tvAgreePrivacy, as wired in the
        // 0x20 branch of executeBindings.
        mCallback13 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 9);
        mCallback14 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; the text watchers and click listeners are attached only
        // under bit 0x20, so without this call no view would react to input.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 instead of ORing them in; 0x20 belongs to the 0x37, 0x33, 0x32,
     * 0x34 and 0x31 masks and is tested on its own, so a full invalidation rereads every field and
     * rewires every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any bit still set in mDirtyFlags counts as pending; bits are cleared only when
     * executeBindings takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.listener and BR.loginViewModel, so the caller learns
     * the layout declares no such variable; a value of the wrong type fails at the cast with
     * ClassCastException.
     */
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

    /**
     * Bit 0x8 is in none of the masks executeBindings tests, so a new listener redraws nothing;
     * the click callbacks read mListener at tap time, so the change applies from the next tap.
     */
    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in each field mask, so swapping the model rereads smsCode, phone and
     * agreeChecked and moves the observers onto the new model's fields through updateRegistration.
     */
    public void setLoginViewModel(@Nullable com.pelvilin.android.login.model.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is smsCode, 1 is phone and 2 is
     * agreeChecked; any other slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelAgreeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which ObservableField sends on set, marks bit 0x1 and returns
     * true; other property ids are ignored.
     */
    private boolean onChangeLoginViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> LoginViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for phone, marking bit 0x2.
     */
    private boolean onChangeLoginViewModelPhone(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for agreeChecked, marking bit 0x4.
     */
    private boolean onChangeLoginViewModelAgreeChecked(androidx.databinding.ObservableBoolean LoginViewModelAgreeChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the fields whose bits are set, adds the derived bits 0x40 to 0x200 to a local
     * copy of the flags, then writes each view group whose mask meets that copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits for
        // the next pass instead of being wiped; everything below uses only the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> loginViewModelSmsCode = null;
        java.lang.String loginViewModelPhoneGet = null;
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPhone = null;
        androidx.databinding.ObservableBoolean loginViewModelAgreeChecked = null;
        boolean loginViewModelAgreeCheckedGet = false;
        com.pelvilin.android.login.model.LoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String loginViewModelSmsCodeGet = null;
        boolean smsCodeNotEmpty = false;
        boolean phoneEmpty = false;
        boolean phoneNotEmpty = false;
        boolean loginEnabled = false;
        android.graphics.drawable.Drawable txtVerityCodeBackground = null;

        // 0x37 covers smsCode, phone, agreeChecked, the view model and full invalidation; a
        // listener-only change (0x8) skips every field read.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x33 includes the phone bit as well as the code bit, so a phone change also rereads
            // smsCode; both values feed txtLogin's enabled state.
            if ((dirtyFlags & 0x33L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.smsCode
                        loginViewModelSmsCode = loginViewModel.getSmsCode();
                    }
                    // Points slot 0 at the current smsCode field, so its later set calls reach
                    // onFieldChange; this runs even when the field is null, replacing whatever
                    // slot 0 observed before.
                    updateRegistration(0, loginViewModelSmsCode);


                    if (loginViewModelSmsCode != null) {
                        // read loginViewModel.smsCode.get()
                        loginViewModelSmsCodeGet = loginViewModelSmsCode.get();
                    }


                    // read !TextUtils.isEmpty(loginViewModel.smsCode.get())
                    smsCodeNotEmpty = !android.text.TextUtils.isEmpty(loginViewModelSmsCodeGet);
                // Records the code state in the local flags, 0x200 when non-empty and 0x100 when
                // empty; only 0x200 is tested later, to pull in the phone.
                if((dirtyFlags & 0x33L) != 0) {
                    if(smsCodeNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x32 leaves out the code bit, so a code-only change does not read phone here; the
            // 0x200 branch below reads it instead.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.phone
                        loginViewModelPhone = loginViewModel.getPhone();
                    }
                    updateRegistration(1, loginViewModelPhone);


                    if (loginViewModelPhone != null) {
                        // read loginViewModel.phone.get()
                        loginViewModelPhoneGet = loginViewModelPhone.get();
                    }


                    // read TextUtils.isEmpty(loginViewModel.phone.get())
                    phoneEmpty = android.text.TextUtils.isEmpty(loginViewModelPhoneGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(phoneEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // The code button's background follows phone emptiness:
                // rectangle_color_dcdcdc_round_15 when empty, otherwise
                // rectangle_color_theme_round_15, resolved through AppCompatResources against
                // txtVerityCode's context.
                phoneNotEmpty = !phoneEmpty;
                // read TextUtils.isEmpty(loginViewModel.phone.get()) ? @drawable/rectangle_color_dcdcdc_round_15 : @drawable/rectangle_color_theme_round_15
                txtVerityCodeBackground = (androidx.appcompat.content.res.AppCompatResources.getDrawable(txtVerityCode.getContext(), (phoneEmpty) ? R.drawable.rectangle_color_dcdcdc_round_15 : R.drawable.rectangle_color_theme_round_15));
            }
            // agreeChecked drives only ivAgree's selected state, so it is read under its own mask
            // and affects nothing else.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (loginViewModel != null) {
                        // read loginViewModel.agreeChecked
                        loginViewModelAgreeChecked = loginViewModel.getAgreeChecked();
                    }
                    updateRegistration(2, loginViewModelAgreeChecked);


                    if (loginViewModelAgreeChecked != null) {
                        // read loginViewModel.agreeChecked.get()
                        loginViewModelAgreeCheckedGet = loginViewModelAgreeChecked.get();
                    }
            }
        }
        // the phone is only needed for the login button once the sms code is filled in
        if ((dirtyFlags & 0x200L) != 0) {

                // Worked case: typing the first digit into an empty code field sets only 0x1, the
                // 0x33 branch finds the code non-empty and adds 0x200, so phone is read here even
                // though 0x32 was never set; when phone was already read above, this reads it
                // again.
                if (loginViewModel != null) {
                    // read loginViewModel.phone
                    loginViewModelPhone = loginViewModel.getPhone();
                }
                updateRegistration(1, loginViewModelPhone);


                if (loginViewModelPhone != null) {
                    // read loginViewModel.phone.get()
                    loginViewModelPhoneGet = loginViewModelPhone.get();
                }


                // read TextUtils.isEmpty(loginViewModel.phone.get())
                phoneEmpty = android.text.TextUtils.isEmpty(loginViewModelPhoneGet);
            // In the code-only case 0x32 is unset, so this check is false and no phone bit is
            // added, but phoneEmpty and phoneNotEmpty are still refreshed for the login button.
            if((dirtyFlags & 0x32L) != 0) {
                if(!phoneEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                phoneNotEmpty = !phoneEmpty;
        }

        // read !TextUtils.isEmpty(loginViewModel.smsCode.get()) && !TextUtils.isEmpty(loginViewModel.phone.get())
        loginEnabled = ((dirtyFlags & 0x33L) != 0) && smsCodeNotEmpty ? phoneNotEmpty : false;
        // Skipped on a code-only pass, so phone values recomputed in the 0x200 branch reach only
        // txtLogin, not editPhone or its clear button.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, loginViewModelPhoneGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.imgClearPhone, phoneNotEmpty);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtVerityCode, txtVerityCodeBackground);
        }
        // Watchers and click listeners depend on no variable, so they are attached only on full
        // invalidation; a later setListener needs no rewiring because the callbacks look up
        // mListener on each tap.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSmsandroidTextAttrChanged);
            this.imgClearPhone.setOnClickListener(mCallback8);
            this.imgClearSms.setOnClickListener(mCallback9);
            this.ivAgree.setOnClickListener(mCallback14);
            this.tvAgreeDeal.setOnClickListener(mCallback15);
            this.tvAgreePrivacy.setOnClickListener(mCallback16);
            this.tvPasswordLogin.setOnClickListener(mCallback13);
            this.tvShanyan.setOnClickListener(mCallback12);
            this.txtLogin.setOnClickListener(mCallback11);
            this.txtVerityCode.setOnClickListener(mCallback10);
        }
        // The smsCode group is written when the code, the view model or everything is invalidated.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSms, loginViewModelSmsCodeGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.imgClearSms, smsCodeNotEmpty);
        }
        // ivAgree's selected state defaults to false when the model or its agreeChecked field is
        // null.
        if ((dirtyFlags & 0x34L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.ivAgree, loginViewModelAgreeCheckedGet);
        }
        // loginEnabled is computed as (mask hit && smsCodeNotEmpty) ? phoneNotEmpty : false. A
        // code of "1234" with an empty phone gives false, both filled gives true, and an empty
        // code gives false without looking at the phone.
        if ((dirtyFlags & 0x33L) != 0) {

            this.txtLogin.setEnabled(loginEnabled);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with, and every case does the same thing: it
        // hands the tapped view to mListener when one is set. The listener must therefore tell the
        // buttons apart by the view it receives, and with no listener a tap does nothing.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                // mListener was copied to a local first, so the null check and the call see the
                // same object even if setListener runs in between.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.smsCode
        flag 1 (0x2L): loginViewModel.phone
        flag 2 (0x4L): loginViewModel.agreeChecked
        flag 3 (0x8L): listener
        flag 4 (0x10L): loginViewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): loginViewModel.phone.get() not empty
        flag 7 (0x80L): loginViewModel.phone.get() empty
        flag 8 (0x100L): loginViewModel.smsCode.get() empty
        flag 9 (0x200L): loginViewModel.smsCode.get() not empty
    flag mapping end*/
}
