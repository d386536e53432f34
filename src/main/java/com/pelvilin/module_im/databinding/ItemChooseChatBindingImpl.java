/*
 * Keeps the icon and name views of a choose-chat row in step with a ChatItemViewModel through a
 * dirty-bit mask. The conversationIcon and conversationName observables are watched in slots 0 and
 * 1. Their changes, setViewModel and invalidateAll all set bits and schedule a rebind.
 * executeBindings takes and clears the mask under the lock, re-reads each value whose bits are
 * set, moves the registrations to the current observables and writes only the affected view.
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
 * Shows the conversation icon (group avatars or one head) and the conversation name.
 */
public class ItemChooseChatBindingImpl extends ItemChooseChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: no other layouts are included.
        sIncludes = null;
        // Null: views are captured by their binding tags, not by ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.pelvilin.android.widght.GroupAvatarFrameView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemChooseChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 bindings: slot 0 is the root LinearLayout, slot 1 the avatar frame and slot 2 the name
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChooseChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots; the root is handed up as linearChatItem.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            );
        this.linearChatItem.setTag(null);
        this.mboundView1 = (com.pelvilin.android.widght.GroupAvatarFrameView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so the first pass sets both the avatar and the
                // name.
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
        // Only BR.viewModel is recognised; a value of the wrong type for it fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes both views and re-registers both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the icon and slot 1 the name, matching the updateRegistration calls in
                // executeBindings.
                return onChangeViewModelConversationIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConversationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConversationIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationIcon, int fieldId) {
        // Only BR._all, which ObservableField.set reports, marks the icon as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationName(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationName, int fieldId) {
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
            // Snapshot and clear under one lock, so changes made during the pass set new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelConversationIcon = null;
        java.lang.String viewModelConversationIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConversationName = null;
        java.lang.String viewModelConversationNameGet = null;

        // If no bit is set, nothing is read and nothing is written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = conversationIcon | viewModel | all
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversationIcon
                        viewModelConversationIcon = viewModel.getConversationIcon();
                    }
                    // Called even with null, so the previous view model's icon observable stops
                    // flagging this row.
                    updateRegistration(0, viewModelConversationIcon);


                    if (viewModelConversationIcon != null) {
                        // read viewModel.conversationIcon.get()
                        viewModelConversationIconGet = viewModelConversationIcon.get();
                    }
            }
            // 0xe = conversationName | viewModel | all
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversationName
                        viewModelConversationName = viewModel.getConversationName();
                    }
                    // Likewise, a null here unregisters slot 1.
                    updateRegistration(1, viewModelConversationName);


                    if (viewModelConversationName != null) {
                        // read viewModel.conversationName.get()
                        viewModelConversationNameGet = viewModelConversationName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: after only the name changes, the mask is 0x2; 0x2 & 0xd is 0, so the avatar
            // is not reset.
            this.mboundView1.setGroupAvatar(viewModelConversationIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for bit 0x2, 0x4 or 0x8; a null model or observable writes a null name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelConversationNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.conversationIcon
        flag 1 (0x2L): viewModel.conversationName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
