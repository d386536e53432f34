/*
 * Keeps the root TextView of a time-separator row equal to viewModel.chatTime. setViewModel,
 * setListener and invalidateAll set bits and schedule a rebind. The chatTime observable sits in
 * slot 0, and when it reports a change onFieldChange sets bit 0x1. executeBindings snapshots and
 * clears the mask; for any bit in 0xb it re-reads chatTime, moves the registration and writes the
 * text, while the listener bit 0x4 on its own leads to no write.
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
 * Binds the time separator of the chat: the root TextView shows viewModel.chatTime. The listener
 * variable is only stored; the row has no clickable view.
 */
public class ItemChatTimeBindingImpl extends ItemChatTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemChatTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 binding: mapBindings returns only the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChatTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for viewModel.chatTime.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the mask 0xb, so the first pass writes the time text.
                mDirtyFlags = 0x8L;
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
        // Listener and viewModel return true; any other id returns false and stores nothing.
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 lies outside 0xb, so a new listener schedules a pass that writes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; any other id falls through to false.
                return onChangeViewModelChatTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChatTime(androidx.databinding.ObservableField<java.lang.String> ViewModelChatTime, int fieldId) {
        // ObservableField.set notifies with BR._all, so that is the id that marks the time as
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock; a change made during the
        // write sets a new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelChatTime = null;
        java.lang.String viewModelChatTimeGet = null;

        // 0xb = chatTime | viewModel | all
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.chatTime
                    viewModelChatTime = viewModel.getChatTime();
                }
                // Runs with null too, so the chatTime of a replaced or cleared view model no
                // longer triggers this row.
                updateRegistration(0, viewModelChatTime);


                // Example: a null view model leaves viewModelChatTimeGet null, and the text is
                // written as null.
                if (viewModelChatTime != null) {
                    // read viewModel.chatTime.get()
                    viewModelChatTimeGet = viewModelChatTime.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: mask 0x4 (listener only) gives 0x4 & 0xb = 0, so this write is skipped;
            // mask 0x1 or 0x2 runs it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelChatTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chatTime
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
