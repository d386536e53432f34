/*
 * Binds a GroupInfoBean to one row: the group name goes into the first text view and the member
 * count, followed by "人", into the second. The avatar frame is only found by id and handed to the
 * base class. setViewModel ORs in dirty bit 0x1 and invalidateAll sets bit 0x2, and each asks for
 * a rebind. executeBindings takes the flags and clears them under the lock, then rewrites both
 * texts when either bit is set. The bean is read through plain getters and is not observed, so a
 * change inside the same bean shows only after setViewModel or invalidateAll runs again.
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

/**
 * Shows the group name and its member count.
 */
public class ItemGroupChatPageBindingImpl extends ItemGroupChatPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar frame has an id but no expression, so it gets slot 3 of the bindings array.
        // Slots 0 to 2 hold the tagged views that this class binds.
        sViewsWithIds.put(R.id.groupAvatarView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemGroupChatPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupChatPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvilin.android.widght.GroupAvatarFrameView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so it does
        // not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1. That is harmless because
                // 0x2 alone already forces both texts to be rewritten.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.pelvilin.module_im.leancloud.entity.GroupInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.entity.GroupInfoBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.entity.GroupInfoBean viewModel = mViewModel;
        java.lang.String viewModelGroupName = null;
        int viewModelMemberCount = 0;
        java.lang.String viewModelMemberCountMboundView2Text = null;

        // 0x3 matches both the viewModel bit and the full-invalidate bit. With a null view model
        // the name stays null and the count stays 0, so the second view shows "0人".
        if ((dirtyFlags & 0x3L) != 0) {



                // For a bean with groupName "Team" and memberCount 12, the views show "Team" and
                // "12人".
                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                    // read viewModel.memberCount
                    viewModelMemberCount = viewModel.getMemberCount();
                }


                // read String.valueOf(viewModel.memberCount) + "人"
                viewModelMemberCountMboundView2Text = (java.lang.String.valueOf(viewModelMemberCount)) + ("人");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMemberCountMboundView2Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
