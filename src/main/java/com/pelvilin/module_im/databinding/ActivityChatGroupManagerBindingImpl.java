/*
 * Binds a ChatGroupManagerViewModel and a click listener to the group manager screen. Setters and
 * observable changes OR bits into mDirtyFlags and then request a rebind. executeBindings later
 * takes a snapshot of the flags, clears them, reads only the view-model values whose bits are set,
 * and pushes those values into the three switches and the manager-count label. Five click
 * callbacks, numbered 1 to 5, are attached to the five label rows and route each tap through
 * _internalCallbackOnClick to whichever listener is current. The dirty bits are: 0x1 member
 * protection, 0x2 approve, 0x4 forbidden, 0x8 manager count, 0x10 listener, 0x20 view model and
 * 0x40 full rebind.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityChatGroupManagerBindingImpl extends ActivityChatGroupManagerBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and no views are found by id, so both lookup tables stay
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView2;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView3;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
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

    public ActivityChatGroupManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 tagged views into an array. Index 0 is the root, indices 1 to 5 are the label
        // rows, and indices 6 to 8 are the switches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChatGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 reserves observable slots 0 to 3, which are the slot ids that
        // updateRegistration and onFieldChange use below. The view order passed here is index 4
        // for leader transfer, 1 for set manager, 6 for forbidden, 8 for approve and 7 for member
        // protection.
        super(bindingComponent, root, 4
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[4]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[1]
            , (ch.ielse.view.SwitchView) bindings[6]
            , (ch.ielse.view.SwitchView) bindings[8]
            , (ch.ielse.view.SwitchView) bindings[7]
            );
        // Clearing the tags releases the markers that were used to find these views, so the views'
        // tags are free for other uses.
        this.clLeaderTr.setTag(null);
        this.clSetManager.setTag(null);
        this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.svAllForbidden.setTag(null);
        this.svGroupApprove.setTag(null);
        this.svMemberProtection.setTag(null);
        // Stores this binding on the root view so that a later bind() of the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callbacks exist, so the first executeBindings sets every value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Because 0x40 is part of every mask in
                // executeBindings, every read block and every view update runs on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means some change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so a generic caller can
        // tell the variable was not applied.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, so changing the listener alone updates no
            // view. The click callbacks read mListener at the moment of the tap instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in all four read masks. A new view model therefore re-reads every
            // observable value and re-registers each one.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberProtectionStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelApproveStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelForbiddenStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelGroupManagerCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemberProtectionStatus(androidx.databinding.ObservableInt ViewModelMemberProtectionStatus, int fieldId) {
        // ObservableInt.set reports changes with BR._all, so each set on the member protection
        // value marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApproveStatus(androidx.databinding.ObservableInt ViewModelApproveStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForbiddenStatus(androidx.databinding.ObservableInt ViewModelForbiddenStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupManagerCount(androidx.databinding.ObservableInt ViewModelGroupManagerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the same lock as the setters, so a change that
            // arrives during this pass sets fresh bits and triggers a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelForbiddenStatusOpened = false;
        boolean viewModelApproveStatusOpened = false;
        boolean viewModelMemberProtectionStatusOpened = false;
        com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener listener = mListener;
        com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelGroupManagerCount = null;
        androidx.databinding.ObservableInt viewModelMemberProtectionStatus = null;
        int viewModelMemberProtectionStatusGet = 0;
        androidx.databinding.ObservableInt viewModelApproveStatus = null;
        androidx.databinding.ObservableInt viewModelForbiddenStatus = null;
        int viewModelApproveStatusGet = 0;
        int viewModelForbiddenStatusGet = 0;
        int viewModelGroupManagerCountGet = 0;
        java.lang.String clSetManagerRightTextResourcesGetStringClSetManagerViewModelGroupManagerCountGet = null;

        // 0x6f is 0x40, 0x20 and bits 0x1 to 0x8, with no 0x10. A pass caused only by a listener
        // change skips all view-model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is the member protection bit together with the view-model and full-rebind bits.
            // For example, a member protection change sets 0x1, and of the four read masks only
            // 0x61 matches, so only svMemberProtection is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.memberProtectionStatus
                        viewModelMemberProtectionStatus = viewModel.getMemberProtectionStatus();
                    }
                    // Registration is updated even with null, which drops the observer on the
                    // previous view model's value, so only the current view model's value triggers
                    // rebinds.
                    updateRegistration(0, viewModelMemberProtectionStatus);


                    // When the view model or its value is null, the value stays 0 and the switch
                    // is shown closed. Only the value 1 counts as open.
                    if (viewModelMemberProtectionStatus != null) {
                        // read ViewModel.memberProtectionStatus.get()
                        viewModelMemberProtectionStatusGet = viewModelMemberProtectionStatus.get();
                    }


                    // read (ViewModel.memberProtectionStatus.get()) == (1)
                    viewModelMemberProtectionStatusOpened = (viewModelMemberProtectionStatusGet) == (1);
            }
            // The approve status follows the same pattern and opens svGroupApprove only when its
            // value is 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.approveStatus
                        viewModelApproveStatus = viewModel.getApproveStatus();
                    }
                    updateRegistration(1, viewModelApproveStatus);


                    if (viewModelApproveStatus != null) {
                        // read ViewModel.approveStatus.get()
                        viewModelApproveStatusGet = viewModelApproveStatus.get();
                    }


                    // read (ViewModel.approveStatus.get()) == (1)
                    viewModelApproveStatusOpened = (viewModelApproveStatusGet) == (1);
            }
            // A forbidden status of 1 opens svAllForbidden, and any other value, or null, closes
            // it.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.forbiddenStatus
                        viewModelForbiddenStatus = viewModel.getForbiddenStatus();
                    }
                    updateRegistration(2, viewModelForbiddenStatus);


                    if (viewModelForbiddenStatus != null) {
                        // read ViewModel.forbiddenStatus.get()
                        viewModelForbiddenStatusGet = viewModelForbiddenStatus.get();
                    }


                    // read (ViewModel.forbiddenStatus.get()) == (1)
                    viewModelForbiddenStatusOpened = (viewModelForbiddenStatusGet) == (1);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.groupManagerCount
                        viewModelGroupManagerCount = viewModel.getGroupManagerCount();
                    }
                    updateRegistration(3, viewModelGroupManagerCount);


                    // The count is formatted with R.string.str_member_count. Without a view model
                    // the label is formatted with 0.
                    if (viewModelGroupManagerCount != null) {
                        // read ViewModel.groupManagerCount.get()
                        viewModelGroupManagerCountGet = viewModelGroupManagerCount.get();
                    }
                // read clSetManager.getResources()
                clSetManagerRightTextResourcesGetStringClSetManagerViewModelGroupManagerCountGet = clSetManager.getResources().getString(R.string.str_member_count, viewModelGroupManagerCountGet);
            }
        }
        // Only invalidateAll sets 0x40, so the click listeners are attached on the first pass and
        // again after any later full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clLeaderTr.setOnClickListener(mCallback4);
            this.clSetManager.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback5);
        }
        // Each view update uses the same mask as its read block, so it runs only when its value
        // was actually read during this pass. Views whose bits are clear keep their current state.
        if ((dirtyFlags & 0x68L) != 0) {

            this.clSetManager.setRightText(clSetManagerRightTextResourcesGetStringClSetManagerViewModelGroupManagerCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.svAllForbidden.setOpened(viewModelForbiddenStatusOpened);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.svGroupApprove.setOpened(viewModelApproveStatusOpened);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.svMemberProtection.setOpened(viewModelMemberProtectionStatusOpened);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel.ChatGroupManagerClickListener listener = mListener;
        // The listener is read once and checked before each call, so with no listener set a tap
        // does nothing instead of throwing.
        boolean listenerJavaLangObjectNull = false;



        // The ids map as follows: 1 is clSetManager, 2 and 3 are the unnamed rows at indices 2 and
        // 3, 4 is clLeaderTr, and 5 is the unnamed row at index 5.
        switch (sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onSettingManager()
                    listener.onSettingManager();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onNoActiveMember()
                    listener.onNoActiveMember();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onQuickGroupMember()
                    listener.onQuickGroupMember();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onGroupLeaderTransfer()
                    listener.onGroupLeaderTransfer();
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onForbidReceiveRedPocket()
                    listener.onForbidReceiveRedPocket();
                }
                break;
            }
        }
    }
}
