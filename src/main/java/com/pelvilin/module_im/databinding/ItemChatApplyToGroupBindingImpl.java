/*
 * Keeps the two TextViews of a join-request row in step with a ChatMsgItemViewModel through a bit
 * mask of dirty flags. setViewModel and invalidateAll set bits and call requestRebind. The current
 * view model's two observables are watched in slots 0 and 1, and a change to either reaches
 * onFieldChange, which sets that observable's bit. executeBindings then takes and clears the mask
 * under the lock, re-reads only the values whose bits are set, moves the registrations to the
 * current observables and writes the results to the views.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;

/**
 * Shows the request text and, on tvConfirm, the state of the request: 0 waits for a decision,
 * 1 was approved, any other value was refused.
 */
public class ItemChatApplyToGroupBindingImpl extends ItemChatApplyToGroupBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every captured view is reached through its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemChatApplyToGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3: slot 0 is the root LinearLayout, slot 1 the message
        // text and slot 2 tvConfirm, matched by the indices their tags carry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatApplyToGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for viewModel.text and 1 for
        // viewModel.applyToGroupStatus.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags frees them once the views are captured; setRootTag then stores this
        // binding on the root.
        this.tvConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. The all bit 0x8 lies in both masks
                // 0xd and 0xe, so the next pass rewrites both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including right after construction, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; false tells the caller that the id names no variable of
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, so a new view model refreshes both TextViews and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a rebind; an unknown slot returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelApplyToGroupStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // ObservableField.set reports BR._all, so only that id marks the text dirty; any other id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplyToGroupStatus(androidx.databinding.ObservableInt ViewModelApplyToGroupStatus, int fieldId) {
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
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableInt viewModelApplyToGroupStatus = null;
        int viewModelApplyToGroupStatusGet = 0;
        java.lang.String viewModelApplyToGroupStatusInt0TvConfirmText = null;

        // 0xf covers every bit; when none is set, all reads and writes below are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = text | viewModel | all
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    // Called even with null, so slot 0 drops the previous view model's text
                    // observable and its later changes stop flagging this row.
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            // 0xe = applyToGroupStatus | viewModel | all
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applyToGroupStatus
                        viewModelApplyToGroupStatus = viewModel.getApplyToGroupStatus();
                    }
                    // As with slot 0, a null here unregisters the old status observable.
                    updateRegistration(1, viewModelApplyToGroupStatus);


                    // With no view model or no observable the status stays 0, so tvConfirm shows
                    // the status-0 text.
                    if (viewModelApplyToGroupStatus != null) {
                        // read viewModel.applyToGroupStatus.get()
                        viewModelApplyToGroupStatusGet = viewModelApplyToGroupStatus.get();
                    }


                    // read viewModel.applyToGroupStatus.get() == 0 ? "去确认" : (viewModel.applyToGroupStatus.get() == 1 ? "已同意" : "已拒绝")
                    viewModelApplyToGroupStatusInt0TvConfirmText = ((viewModelApplyToGroupStatusGet) == (0)) ? ("去确认") : ((((viewModelApplyToGroupStatusGet) == (1)) ? ("已同意") : ("已拒绝")));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: if only the status observable changes, the mask is 0x2; 0x2 & 0xd is 0, so
            // this write is skipped and only tvConfirm below is updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for bit 0x2, 0x4 or 0x8. A status of 1 gives the approved text, and a status of
            // 2 or -1 gives the refused text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, viewModelApplyToGroupStatusInt0TvConfirmText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.applyToGroupStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
