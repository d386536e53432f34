/*
 * Binds a ChatItemViewModel to a header row: the inherited groupAvatarView, the root LinearLayout,
 * and a name text with keyword highlighted. mDirtyFlags uses 0x1 for conversationIcon, 0x2 for
 * conversationName, 0x4 for keyword, 0x8 for a new model and 0x10 for a full invalidation. Change
 * callbacks and setViewModel only set bits and schedule a rebind. executeBindings then clears the
 * bits, re-reads and re-registers the covered fields, and redraws only the views those bits reach.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

public class ItemQueryHeaderBindingImpl extends ItemQueryHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemQueryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root, 1 is the avatar and 2 is the name
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemQueryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar and root go to the parent's public fields; only the name text stays private
        // here. The 3 is the count of observed slots, ids 0 to 2.
        super(bindingComponent, root, 3
                , (com.pelvilin.android.widght.GroupAvatarFrameView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.groupAvatarView.setTag(null);
        this.linearChatItem.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only 0x10 set, which both update masks contain, so the first pass fills the
        // avatar and the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR because 0x10 already reaches every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ChatItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in both update masks, so a new model refreshes both views and moves the
            // listeners to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids must equal those passed to updateRegistration below; a mismatch would
        // mark the wrong bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConversationIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelConversationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConversationIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationIcon, int fieldId) {
        // Only BR._all, which ObservableField.set sends, marks the icon dirty. Returning true
        // leads to a rebind request.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConversationName(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so changes during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConversationIconGet = null;
        java.lang.String viewModelConversationNameGet = null;
        java.lang.String viewModelKeywordGet = null;
        com.pelvilin.module_im.leancloud.vm.ChatItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines conversationIcon, new model and full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConversationIcon = null;
                if (viewModel != null) {
                    // read viewModel.conversationIcon
                    viewModelConversationIcon = viewModel.getConversationIcon();
                }
                // observe the field so later changes trigger a rebind
                updateRegistration(0, viewModelConversationIcon);
                if (viewModelConversationIcon != null) {
                    viewModelConversationIconGet = viewModelConversationIcon.get();
                }
            }
            // 0x1e combines conversationName, keyword, new model and full invalidation. For
            // example, a name change sets 0x2: 0x2 & 0x19 is 0, so the avatar is skipped, and 0x2
            // & 0x1e is 0x2, so only the name text is redrawn.
            if ((dirtyFlags & 0x1eL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConversationName = null;
                androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
                // With a null model, null is registered, which drops listeners on the old model's
                // fields, and null strings reach the views.
                if (viewModel != null) {
                    // read viewModel.conversationName
                    viewModelConversationName = viewModel.getConversationName();
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
                updateRegistration(1, viewModelConversationName);
                updateRegistration(2, viewModelKeyword);
                if (viewModelConversationName != null) {
                    viewModelConversationNameGet = viewModelConversationName.get();
                }
                if (viewModelKeyword != null) {
                    viewModelKeywordGet = viewModelKeyword.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.groupAvatarView.setGroupAvatar(viewModelConversationIconGet);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Shows conversationName with keyword highlighted; either may be null.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onTextHighLightBinding(this.mboundView2, viewModelConversationNameGet, viewModelKeywordGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
