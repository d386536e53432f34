/*
 * Binds a ChatItemViewModel to a row of four views: the root LinearLayout, a group avatar, a name
 * text, and a text that shows preContent with keyword highlighted. Each observed ObservableField
 * has its own bit in mDirtyFlags: keyword 0x1, conversationIcon 0x2, preContent 0x4 and
 * conversationName 0x8. Bit 0x10 marks a new view model and 0x20 marks a full invalidation.
 * Field-change callbacks and setViewModel only set bits and request a rebind. executeBindings
 * later takes and clears the bits, re-reads and re-registers only the fields those bits cover, and
 * updates only the views that depend on them.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

public class ItemQueryChatBindingImpl extends ItemQueryChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both stay null because the layout declares no included layouts and no extra views that are
     * looked up by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemQueryChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated layout. Index 0 is the root
        // LinearLayout, 1 is the avatar, and 2 and 3 are the two TextViews, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemQueryChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of observed slots (local field ids 0 to 3) shared by
        // updateRegistration and onFieldChange; the 4 passed to mapBindings is the number of
        // views.
        super(bindingComponent, root, 4
                , (com.pelvilin.android.widght.GroupAvatarFrameView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // The tags are cleared because mapBindings has already used them to find the views.
        this.groupAvatarView.setTag(null);
        this.linearChatItem.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to its root view so the binding can be found from that view later.
        setRootTag(root);
        // The field starts as all ones, but invalidateAll overwrites it with just 0x20. Because
        // 0x20 is in every mask, the first pass fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR because 0x20 already falls inside every update mask,
            // so any other pending bits add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable; any other id returns false and changes nothing. A value
        // that is not a ChatItemViewModel fails the cast with a ClassCastException.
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
            // 0x10 is in all three update masks, so a new model refreshes every view and moves the
            // listeners from the old model's fields to the new one's.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that viewModel changed. The rebind request below
        // schedules executeBindings rather than running it inside this call.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids passed to updateRegistration in executeBindings,
        // because that pairing routes each change to its bit. Unknown ids mark nothing and return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelConversationIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelPreContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelConversationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks keyword dirty.
        // Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConversationIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPreContent(androidx.databinding.ObservableField<java.lang.String> ViewModelPreContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConversationName(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConversationIconGet = null;
        java.lang.String viewModelConversationNameGet = null;
        java.lang.String viewModelPreContentGet = null;
        com.pelvilin.module_im.leancloud.vm.ChatItemViewModel viewModel = mViewModel;
        java.lang.String viewModelKeywordGet = null;

        // 0x3f covers all six bits; when none is set, no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x35 combines keyword, preContent, new model and full invalidation; both strings are
            // read together because the highlight call needs both. For example, a keyword change
            // sets only 0x1: 0x35 & 0x1 is non-zero, but 0x32 & 0x1 and 0x38 & 0x1 are both 0, so
            // only mboundView3 is redrawn.
            if ((dirtyFlags & 0x35L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
                androidx.databinding.ObservableField<java.lang.String> viewModelPreContent = null;
                // With a null model both fields stay null, so updateRegistration drops the
                // listeners on the previous model's fields and null strings reach the views.
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                    // read viewModel.preContent
                    viewModelPreContent = viewModel.getPreContent();
                }
                // observe the fields so later changes trigger a rebind
                updateRegistration(0, viewModelKeyword);
                updateRegistration(2, viewModelPreContent);
                if (viewModelKeyword != null) {
                    viewModelKeywordGet = viewModelKeyword.get();
                }
                if (viewModelPreContent != null) {
                    viewModelPreContentGet = viewModelPreContent.get();
                }
            }
            // 0x32 combines conversationIcon, new model and full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConversationIcon = null;
                if (viewModel != null) {
                    // read viewModel.conversationIcon
                    viewModelConversationIcon = viewModel.getConversationIcon();
                }
                updateRegistration(1, viewModelConversationIcon);
                if (viewModelConversationIcon != null) {
                    viewModelConversationIconGet = viewModelConversationIcon.get();
                }
            }
            // 0x38 combines conversationName, new model and full invalidation.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConversationName = null;
                if (viewModel != null) {
                    // read viewModel.conversationName
                    viewModelConversationName = viewModel.getConversationName();
                }
                updateRegistration(3, viewModelConversationName);
                if (viewModelConversationName != null) {
                    viewModelConversationNameGet = viewModelConversationName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            this.groupAvatarView.setGroupAvatar(viewModelConversationIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The name goes through the standard text adapter as plain text, with no highlighting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelConversationNameGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Passes preContent as the text and keyword as the term to highlight; either may be
            // null.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onTextHighLightBinding(this.mboundView3, viewModelPreContentGet, viewModelKeywordGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
