/*
 * Binds a SettingViewModel and a click listener to the activity_safe views. Setters and observable
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later snapshots
 * and clears the flags under the lock and pushes only the affected values. hasPassword picks the
 * llModifyPsd title and is handed to the show adapter for llForgetPsd, and phone becomes
 * llMobile's right text. Four click wrappers, made once in the constructor, route each click
 * through _internalCallbackOnClick. Bits: 0x1 hasPassword changed, 0x2 phone changed, 0x4 model
 * set, 0x8 listener set, 0x10 full invalidation.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_personcenter.BR;
import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.generated.callback.OnClickListener;

public class ActivitySafeBindingImpl extends ActivitySafeBinding implements com.pelvilin.module_personcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two id-only views, the title text and the right icon, to slots 5 and 6 of the
        // bindings array; views with expressions are found by their layout tags instead, and there
        // are no included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_right_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListener mCallback28;
    /**
     * Wrapper ids 1 to 4 serve llModifyPsd, llForgetPsd, llMobile and llSafe in that order, as
     * wired in executeBindings.
     */
    private OnClickListener mCallback29;
    private OnClickListener mCallback30;
    private OnClickListener mCallback31;

    public ActivitySafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: 0 root LinearLayout, 1 llModifyPsd, 2 llForgetPsd, 3
        // llMobile, 4 llSafe, 5 tvTitle, 6 ivRightIcon; the private constructor then casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches hasPassword and slot 1 watches phone, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[2]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.llForgetPsd.setTag(null);
        this.llMobile.setTag(null);
        this.llModifyPsd.setTag(null);
        this.llSafe.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind or DataBindingUtil.getBinding on that
        // view returns it.
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 3);
        mCallback31 = new OnClickListener(this, 4);
        // Starts with bit 0x10, so the first executeBindings wires the click listeners and reads
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x10, which on its own matches
                // every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change still waits for executeBindings, which resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare leave variableSet false, so a caller setting a variable
        // by BR id can tell it was ignored.
        boolean variableSet = true;
        if (BR.settingViewModel == variableId) {
            setSettingViewModel((com.pelvilin.module_personcenter.setting.vm.SettingViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingViewModel(@Nullable com.pelvilin.module_personcenter.setting.vm.SettingViewModel SettingViewModel) {
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            // 0x4 falls in both the 0x15 and 0x16 masks, so a new model re-reads hasPassword and
            // phone and moves both observable registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }
    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 lies outside every mask in executeBindings, so setting the listener changes no
            // view; clicks pick up the new mListener when they occur.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration, and the cast relies on
                // that pairing.
                return onChangeSettingViewModelHasPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSettingViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingViewModelHasPassword(androidx.databinding.ObservableBoolean SettingViewModelHasPassword, int fieldId) {
        // Only a whole-object notification marks the bit; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelPhone(androidx.databinding.ObservableField<java.lang.String> SettingViewModelPhone, int fieldId) {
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
            // Snapshot and clear in one locked step; a change arriving during the pass sets fresh
            // bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingViewModelPhoneGet = null;
        boolean settingViewModelHasPassword = false;
        java.lang.String androidStringModifyGetSettingViewModelHasPasswordField = null;
        com.pelvilin.module_personcenter.setting.vm.SettingViewModel settingViewModel = mSettingViewModel;
        androidx.databinding.ObservableField<java.lang.String> settingViewModelPhone = null;
        androidx.databinding.ObservableBoolean settingViewModelHasPassword1 = null;
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

        // 0x17 is 0x10|0x4|0x2|0x1, so the model reads are skipped when only the listener bit 0x8
        // is set.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is 0x10|0x4|0x1; for example dirty 0x4 (new model) enters both this block and
            // the 0x16 block, while 0x2 alone skips this one.
            if ((dirtyFlags & 0x15L) != 0) {
                if (settingViewModel != null) {
                    // read settingViewModel.hasPassword
                    settingViewModelHasPassword1 = settingViewModel.getHasPassword();
                }
                // Runs even when the model is null, so null passes through and the earlier
                // observable in slot 0 is dropped; a non-null one will report changes as local
                // field 0.
                updateRegistration(0, settingViewModelHasPassword1);

                if (settingViewModelHasPassword1 != null) {
                    // read settingViewModel.hasPassword.get()
                    settingViewModelHasPassword = settingViewModelHasPassword1.get();
                }
                if (settingViewModelHasPassword) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }

                // With a null model or null observable, hasPassword stays false and the title
                // becomes setup_password.
                if (settingViewModelHasPassword) {
                    androidStringModifyGetSettingViewModelHasPasswordField = llModifyPsd.getResources().getString(R.string.modify_password);
                }
                else {
                    androidStringModifyGetSettingViewModelHasPasswordField = llModifyPsd.getResources().getString(R.string.setup_password);
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (settingViewModel != null) {
                    // read settingViewModel.phone
                    settingViewModelPhone = settingViewModel.getPhone();
                }
                // Same registration step for slot 1; with a null model, settingViewModelPhoneGet
                // stays null and llMobile gets a null right text.
                updateRegistration(1, settingViewModelPhone);

                if (settingViewModelPhone != null) {
                    // read settingViewModel.phone.get()
                    settingViewModelPhoneGet = settingViewModelPhone.get();
                }
            }
        }
        // Listeners are attached only on full invalidation; the wrappers never change, so a later
        // listener change needs no reattaching.
        if ((dirtyFlags & 0x10L) != 0) {
            this.llForgetPsd.setOnClickListener(mCallback29);
            this.llMobile.setOnClickListener(mCallback30);
            this.llModifyPsd.setOnClickListener(mCallback28);
            this.llSafe.setOnClickListener(mCallback31);
        }
        // Both views depend only on hasPassword, so they share its mask.
        if ((dirtyFlags & 0x15L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.llForgetPsd, settingViewModelHasPassword);
            this.llModifyPsd.setTitleText(androidStringModifyGetSettingViewModelHasPasswordField);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.llMobile.setRightText(settingViewModelPhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxListener2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener = false;
        // mListener is read once per click, and a null listener makes the click do nothing. All
        // four ids act alike, so the view passed on tells the listener which row was tapped.
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

        switch(sourceId) {
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxListener1 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener1) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxListener2 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener2) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                androidxDatabindingViewDataBindingSafeUnboxListener = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                androidxDatabindingViewDataBindingSafeUnboxListener3 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener3) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
