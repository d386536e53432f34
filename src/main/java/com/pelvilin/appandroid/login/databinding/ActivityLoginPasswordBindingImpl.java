/*
 * Binds the password-login layout to a LoginViewModel and a click listener. Phone and password
 * text flow both ways between two EditTexts and the model's observable fields, and six clickable
 * views forward their clicks to the listener. Setters and field-change callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. Text the user types goes back through
 * the two inverse listeners into the model, whose field change sets a bit and causes that view to
 * be rebound.
 */
package com.pelvilin.appandroid.login.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.appandroid.login.BR;
import com.pelvilin.appandroid.login.R;

public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding implements com.pelvilin.appandroid.login.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding tag to their slots in the bindings array, 9 to
     * 12. The constructor can then hand tvAreaCode and line1 to line3 to the superclass even
     * though no expression updates them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvAreaCode, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.line3, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The six callbacks are created once in the constructor with source ids 1 to 6 and attached in
     * executeBindings. Each id comes back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on editPassword whenever its
        // text changes; it copies the current text into loginViewModel.password.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.get()
            //         is loginViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // loginViewModel
            com.pelvilin.android.login.model.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.password
            androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;



            // The model was read into a local once, so a concurrent setLoginViewModel cannot swap
            // it between this null check and its use. With no model, or a null password field, the
            // typed text is dropped.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPassword = loginViewModel.getPassword();

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    // Setting the field notifies this binding through onFieldChange with local id
                    // 1, which sets bit 0x2 and rebinds. TextViewBindingAdapter.setText then finds
                    // the same text and leaves the EditText untouched, so the echo does not reset
                    // the cursor or loop.
                    loginViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the password listener for editPhone and loginViewModel.phone; a change here
        // comes back as local field 0 and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phone.get()
            //         is loginViewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.phone != null
            boolean loginViewModelPhoneJavaLangObjectNull = false;
            // loginViewModel.phone
            androidx.databinding.ObservableField<java.lang.String> loginViewModelPhone = null;
            // loginViewModel
            com.pelvilin.android.login.model.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPhone = loginViewModel.getPhone();

                loginViewModelPhoneJavaLangObjectNull = (loginViewModelPhone) != (null);
                if (loginViewModelPhoneJavaLangObjectNull) {




                    loginViewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits are 0x1 phone field changed, 0x2 password field changed, 0x4 listener set, 0x8 view
     * model set and 0x10 full invalidation. The field starts with all bits set until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 binding slots: tagged views fill 0 to 8 from their layout tags, and the
        // untagged ids from sViewsWithIds fill 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch at once, phone and
        // password, matching the local ids used by updateRegistration and onFieldChange. Each cast
        // picks its view by slot, so the indices must follow the parameter order.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find these views; the untagged views in
        // slots 9 to 12 are not touched.
        this.editPassword.setTag(null);
        this.editPhone.setTag(null);
        this.imgClearPhone.setTag(null);
        this.imgClearPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileLogin.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvSmsLogin.setTag(null);
        this.txtLogin.setTag(null);
        // Stores this binding on the root view, so later lookups of a binding for that view return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.pelvilin.appandroid.login.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10 so that the first executeBindings installs the text watchers and click
        // listeners, which only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every mask tested in
                // executeBindings (0x1b, 0x19, 0x1a and 0x10) and so refreshes every view by
                // itself.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the all-ones start value seen before
            // the constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the generic variable id to the typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false so the caller can tell it was not
        // used.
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
            // Bit 0x4 is in none of the masks that executeBindings tests, so a new listener
            // updates no view. The click callbacks read mListener at click time and pick up the
            // new listener anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable com.pelvilin.android.login.model.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x8 is part of both 0x19 and 0x1a, so a new model re-reads and re-registers both
            // fields. A null model sets both texts to null and passes false for both clear icons.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateRegistration in executeBindings: 0 is
        // the phone field and 1 the password field. Returning true tells the base class a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhone(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPhone, int fieldId) {
        // ObservableField.set notifies with BR._all, so every new phone value sets bit 0x1;
        // notifications for a specific property id are ignored.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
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
            // Takes and clears the flags under the lock. Changes that arrive while views are being
            // updated then set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loginViewModelPasswordNotEmpty = false;
        java.lang.String loginViewModelPhoneGet = null;
        java.lang.String loginViewModelPasswordGet = null;
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPhone = null;
        boolean loginViewModelPhoneNotEmpty = false;
        com.pelvilin.android.login.model.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;

        // 0x1b covers the phone, password, view model and full-invalidation bits; the listener bit
        // alone skips every model read.
        if ((dirtyFlags & 0x1bL) != 0) {



                // Example: after setLoginViewModel only 0x8 is set, and 0x8 & 0x19 is non-zero, so
                // the phone field is re-read. With a null model, loginViewModelPhone stays null
                // and updateRegistration drops any earlier registration for id 0.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.phone
                            loginViewModelPhone = loginViewModel.getPhone();
                        }
                        // Registers on the current phone field so that its later set calls reach
                        // onFieldChange with id 0. Passing the same field again keeps a single
                        // registration.
                        updateRegistration(0, loginViewModelPhone);


                        // A null field or a null value both leave loginViewModelPhoneGet null, and
                        // TextUtils.isEmpty treats null as empty, so loginViewModelPhoneNotEmpty
                        // becomes false.
                        if (loginViewModelPhone != null) {
                            // read loginViewModel.phone.get()
                            loginViewModelPhoneGet = loginViewModelPhone.get();
                        }


                        // read !TextUtils.isEmpty(loginViewModel.phone.get())
                        loginViewModelPhoneNotEmpty = !android.text.TextUtils.isEmpty(loginViewModelPhoneGet);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.password
                            loginViewModelPassword = loginViewModel.getPassword();
                        }
                        // Same steps as the phone path, for the password field under local id 1.
                        updateRegistration(1, loginViewModelPassword);


                        if (loginViewModelPassword != null) {
                            // read loginViewModel.password.get()
                            loginViewModelPasswordGet = loginViewModelPassword.get();
                        }


                        // read !TextUtils.isEmpty(loginViewModel.password.get())
                        loginViewModelPasswordNotEmpty = !android.text.TextUtils.isEmpty(loginViewModelPasswordGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The clear-password icon gets true only for a non-empty password: "abc" gives true,
            // while null or "" give false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, loginViewModelPasswordGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.imgClearPwd, loginViewModelPasswordNotEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Both watchers are installed once, under bit 0x10 only. Each calls its inverse
            // listener on every text change, and that listener reads mLoginViewModel when it
            // fires, so swapping the model needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            // Source ids map to views as follows: imgClearPhone 1, imgClearPwd 2, txtLogin 3,
            // mobileLogin 4, tvSmsLogin 5, tvForgetPassword 6.
            this.imgClearPhone.setOnClickListener(mCallback1);
            this.imgClearPwd.setOnClickListener(mCallback2);
            this.mobileLogin.setOnClickListener(mCallback4);
            this.tvForgetPassword.setOnClickListener(mCallback6);
            this.tvSmsLogin.setOnClickListener(mCallback5);
            this.txtLogin.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The phone text and clear-phone icon follow the same rule as the password pair,
            // driven by the bits in 0x19.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, loginViewModelPhoneGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.imgClearPhone, loginViewModelPhoneNotEmpty);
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



        // Every source id does the same thing and passes the clicked view to the listener, so the
        // listener can tell the buttons apart only through that view. While no listener is set,
        // clicks are ignored.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {

                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {

                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {

                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {

                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {

                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {

                    Listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
