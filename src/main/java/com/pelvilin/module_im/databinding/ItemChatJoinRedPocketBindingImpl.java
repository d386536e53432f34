/*
 * Concrete binding for item_chat_join_red_pocket, in which the root view itself is the TextView
 * tvContent. The constructor maps the view tree, tags the root, then marks everything dirty.
 * executeBindings later just clears the dirty flags, and the two setters only store their
 * argument, so neither variable changes any view.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public class ItemChatJoinRedPocketBindingImpl extends ItemChatJoinRedPocketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts nonzero (-1), so a fresh instance counts as having pending bindings; any nonzero
     * value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ItemChatJoinRedPocketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a one-slot array, because sIncludes and sViewsWithIds are null and
        // only the root at index 0 is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChatJoinRedPocketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clearing the view's layout tag and then tagging the root with this binding lets later
        // bind calls on the root find this same instance.
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than listener or viewModel; a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.listener == variableId) {
            setListener((ChatMsgItemViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChatMsgItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
