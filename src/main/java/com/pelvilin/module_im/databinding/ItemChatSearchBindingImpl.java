/*
 * Concrete binding for the chat search row. It pushes four strings from a ChatItemViewModel into a
 * group avatar view and three text views, and keeps them current by observing five ObservableField
 * properties. Seven dirty bits track what changed: one per observed field, one for the view model
 * itself and one for a full refresh. A setter or a field change sets its bit and requests a
 * rebind. executeBindings then snapshots the mask, re-reads and re-registers only the affected
 * fields, and updates only the matching views.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatSearchBindingImpl extends ItemChatSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // headerContainer is found by its id and placed in slot 5; slots 0 to 4 come from binding
        // tags on the row and its four bound views.
        sViewsWithIds.put(R.id.headerContainer, 5);
    }
    // views
    @NonNull
    private final com.pelvilin.android.widght.GroupAvatarFrameView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemChatSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, and up to five observable fields (local ids 0 to 4) may be registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.linearChatItem.setTag(null);
        this.mboundView1 = (com.pelvilin.android.widght.GroupAvatarFrameView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every view mask below (0x61, 0x62, 0x6c, 0x70)
                // includes it.
                mDirtyFlags = 0x40L;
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
            // 0x20 is also part of every mask. A new view model therefore re-reads all four
            // properties and moves each observation to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 is sendAvatar, 1 sendReNickName,
        // 2 keyword, 3 preContent and 4 conversationTime. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendAvatar(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelSendReNickName(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeViewModelKeyword(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeViewModelPreContent(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewModelConversationTime(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSendAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelSendAvatar, int fieldId) {
        // ObservableField.set notifies with BR._all, so this check catches each value change; any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendReNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelSendReNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Keyword shares mask 0x6c with preContent, so a keyword change re-runs the
                    // highlight with both current strings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreContent(androidx.databinding.ObservableField<java.lang.String> ViewModelPreContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationTime(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 only matches mask 0x70, so a time change updates mboundView3 alone.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets bits for the next pass.
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a view receives null whenever the model or the relevant
        // field is missing.
        java.lang.String viewModelSendAvatarGet = null;
        java.lang.String viewModelSendReNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendReNickName = null;
        java.lang.String viewModelKeywordGet = null;
        java.lang.String viewModelPreContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConversationTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPreContent = null;
        com.pelvilin.module_im.leancloud.vm.ChatItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendAvatar = null;
        java.lang.String viewModelConversationTimeGet = null;

        // 0x7f covers all seven flags: any pending bit means at least one property must be
        // re-read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, after only sendAvatar changes, dirtyFlags is 0x1. 0x1 & 0x61 is
            // nonzero, while 0x62, 0x6c and 0x70 each give zero, so only the avatar is re-read and
            // re-set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendAvatar
                        viewModelSendAvatar = viewModel.getSendAvatar();
                    }
                    // Registering in slot 0 replaces any field observed there before. When the
                    // model or its field is null, null is registered, observation stops and the
                    // avatar receives null.
                    updateRegistration(0, viewModelSendAvatar);


                    if (viewModelSendAvatar != null) {
                        // read viewModel.sendAvatar.get()
                        viewModelSendAvatarGet = viewModelSendAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendReNickName
                        viewModelSendReNickName = viewModel.getSendReNickName();
                    }
                    updateRegistration(1, viewModelSendReNickName);


                    if (viewModelSendReNickName != null) {
                        // read viewModel.sendReNickName.get()
                        viewModelSendReNickNameGet = viewModelSendReNickName.get();
                    }
            }
            // keyword and preContent are read together because the highlight call below needs
            // both.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                        // read viewModel.preContent
                        viewModelPreContent = viewModel.getPreContent();
                    }
                    updateRegistration(2, viewModelKeyword);
                    updateRegistration(3, viewModelPreContent);


                    // A null field leaves its string null, so the highlight adapter can receive
                    // null text or a null keyword.
                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.get()
                        viewModelKeywordGet = viewModelKeyword.get();
                    }
                    if (viewModelPreContent != null) {
                        // read viewModel.preContent.get()
                        viewModelPreContentGet = viewModelPreContent.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversationTime
                        viewModelConversationTime = viewModel.getConversationTime();
                    }
                    updateRegistration(4, viewModelConversationTime);


                    if (viewModelConversationTime != null) {
                        // read viewModel.conversationTime.get()
                        viewModelConversationTimeGet = viewModelConversationTime.get();
                    }
            }
        }
        // All view writes come after all reads, and each write uses the same mask as its read, so
        // a view is only touched when its inputs were refreshed.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView1.setGroupAvatar(viewModelSendAvatarGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSendReNickNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelConversationTimeGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // Unlike the other text views, this one goes through the module's own
            // TextViewBindingAdapter, which receives the preContent string first and the keyword
            // second.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onTextHighLightBinding(this.mboundView4, viewModelPreContentGet, viewModelKeywordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sendAvatar
        flag 1 (0x2L): viewModel.sendReNickName
        flag 2 (0x4L): viewModel.keyword
        flag 3 (0x8L): viewModel.preContent
        flag 4 (0x10L): viewModel.conversationTime
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
