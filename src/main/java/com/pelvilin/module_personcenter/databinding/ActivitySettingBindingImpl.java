/*
 * Wires click handling for the activity_setting screen: no view reads the model. executeBindings
 * only attaches nine fixed click wrappers when the 0x4 full-invalidation bit is set. Each wrapper
 * carries an id from 1 to 9 and calls back into _internalCallbackOnClick, which forwards the
 * clicked view to mListener if one is set at that moment. Setting the listener marks bit 0x2 and
 * requests a rebind, but no branch tests that bit. Setting the model only stores it, and
 * onFieldChange returns false because no observables are registered.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_personcenter.BR;
import com.pelvilin.module_personcenter.generated.callback.OnClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.pelvilin.module_personcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings finds every view it maps through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The inner LinearLayout at slot 1 inside the NestedScrollView root at slot 0; both are held
     * so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListener mCallback27;
    /**
     * Click ids: 1 llSafe, 2 llMessageNotice, 3 llPrivacy, 4 llBasic, 5 llClearCache, 6
     * llVersionUpdata, 7 llUpdataInfo, 8 llAbout, 9 tvLogout; each id is one less than that view's
     * slot in bindings.
     */
    private OnClickListener mCallback25;
    private OnClickListener mCallback26;
    private OnClickListener mCallback23;
    private OnClickListener mCallback24;
    private OnClickListener mCallback21;
    private OnClickListener mCallback22;
    private OnClickListener mCallback19;
    private OnClickListener mCallback20;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots: 0 NestedScrollView root, 1 inner LinearLayout, 2 to 9 the
        // rows, 10 tvLogout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is ever registered, so onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[9]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[4]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[2]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[8]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views.
        this.llAbout.setTag(null);
        this.llBasic.setTag(null);
        this.llClearCache.setTag(null);
        this.llMessageNotice.setTag(null);
        this.llPrivacy.setTag(null);
        this.llSafe.setTag(null);
        this.llUpdataInfo.setTag(null);
        this.llVersionUpdata.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLogout.setTag(null);
        // Attaches this binding to the root so DataBindingUtil can find it from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 9);
        mCallback25 = new OnClickListener(this, 7);
        mCallback26 = new OnClickListener(this, 8);
        mCallback23 = new OnClickListener(this, 5);
        mCallback24 = new OnClickListener(this, 6);
        mCallback21 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 4);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // Sets bit 0x4 so the first pass attaches the click wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 alone covers all the work executeBindings does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from setListener, counts as pending until the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false, so the caller learns that the variable does not
        // belong to this layout.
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
        // Only stores the reference: no bit, no notifyPropertyChanged and no rebind, since
        // executeBindings reads nothing from the model.
        this.mSettingViewModel = SettingViewModel;
    }
    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so no view changes; clicks read mListener
            // when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that bits set during the pass remain for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

        // Runs only on full invalidation; the wrappers never change, so later listener updates
        // need no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llAbout.setOnClickListener(mCallback26);
            this.llBasic.setOnClickListener(mCallback22);
            this.llClearCache.setOnClickListener(mCallback23);
            this.llMessageNotice.setOnClickListener(mCallback20);
            this.llPrivacy.setOnClickListener(mCallback21);
            this.llSafe.setOnClickListener(mCallback19);
            this.llUpdataInfo.setOnClickListener(mCallback25);
            this.llVersionUpdata.setOnClickListener(mCallback24);
            this.tvLogout.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxListener8 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener9 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener6 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener7 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener5 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxListener1 = false;
        // mListener is read once per click, and null makes the click do nothing. Every id does the
        // same, so the view argument tells the listener which row was tapped; for example, tapping
        // tvLogout arrives as id 9 with tvLogout as the view.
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
                androidxDatabindingViewDataBindingSafeUnboxListener5 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener5) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                androidxDatabindingViewDataBindingSafeUnboxListener4 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener4) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                androidxDatabindingViewDataBindingSafeUnboxListener2 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener2) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                androidxDatabindingViewDataBindingSafeUnboxListener6 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener6) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                androidxDatabindingViewDataBindingSafeUnboxListener7 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener7) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                androidxDatabindingViewDataBindingSafeUnboxListener8 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener8) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                androidxDatabindingViewDataBindingSafeUnboxListener9 = androidx.databinding.ViewDataBinding.safeUnbox(listener != null);
                if (androidxDatabindingViewDataBindingSafeUnboxListener9) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
