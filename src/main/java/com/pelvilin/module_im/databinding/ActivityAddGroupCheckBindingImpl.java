/*
 * Concrete binding for activity_add_group_check that fills the avatar, name and description views
 * from viewModel.friendInfo, a LiveData of NewFriendBean. setViewModel, invalidateAll and LiveData
 * changes each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of the flags and clears them under the lock, re-reads the whole chain and writes all
 * three views. Flags: 0x1 is friendInfo, 0x2 is viewModel and 0x4 is invalidateAll.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityAddGroupCheckBindingImpl extends ActivityAddGroupCheckBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only tv_submit and tv_refuse are looked up by id; the other views reach their slots
        // through mapBindings without an entry here.
        sViewsWithIds.put(R.id.tv_submit, 4);
        sViewsWithIds.put(R.id.tv_refuse, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddGroupCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the three bound views in slots 1 to 3 and the two id'd views in
        // slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddGroupCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the friendInfo LiveData at local field 0. tvApplyType comes from
        // slot 3 and tvName from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the root and the three bound views are cleared after mapping; tvRefuse and
        // tvSubmit are left as they are.
        this.ivHeadPic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvApplyType.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with just the invalidate bit; any non-zero
                // value later passes the 0x7 test.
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
        // Only the viewModel variable is accepted; any other id returns false and leaves state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.friend.vm.FriendInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.friend.vm.FriendInfoViewModel ViewModel) {
        // Stored before the flag is set so the rebind it triggers reads the new model. For
        // example, a first call after construction leaves flags at 0x4 | 0x2 = 0x6.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the viewModel property itself before scheduling the view update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the friendInfo LiveData registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFriendInfo((androidx.lifecycle.MutableLiveData<com.pelvilin.module_im.friend.bean.NewFriendBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFriendInfo(androidx.lifecycle.MutableLiveData<com.pelvilin.module_im.friend.bean.NewFriendBean> ViewModelFriendInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1 and returns true, which the base class
        // takes as a reason to rebind; other field ids are ignored.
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
        String viewModelFriendInfoAvatar = null;
        java.lang.String viewModelFriendInfoDesc = null;
        java.lang.String viewModelFriendInfoNickName = null;
        synchronized(this) {
            // The flags are copied and cleared in one locked step so a change that lands during
            // the pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.friend.vm.FriendInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.pelvilin.module_im.friend.bean.NewFriendBean> viewModelFriendInfo = null;
        com.pelvilin.module_im.friend.bean.NewFriendBean viewModelFriendInfoGetValue = null;

        // 0x7 covers all three flags, so any dirty bit causes a full re-read of the chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.friendInfo
                    viewModelFriendInfo = viewModel.getFriendInfo();
                }
                // Called even when viewModelFriendInfo is null, so the observation switches to the
                // current LiveData or is dropped when there is no model.
                updateLiveDataRegistration(0, viewModelFriendInfo);


                if (viewModelFriendInfo != null) {
                    // read viewModel.friendInfo.getValue()
                    viewModelFriendInfoGetValue = viewModelFriendInfo.getValue();
                }


                // A null model, LiveData or value leaves all three strings null, and those nulls
                // are written to the views below.
                if (viewModelFriendInfoGetValue != null) {
                    // read viewModel.friendInfo.getValue().desc
                    viewModelFriendInfoDesc = viewModelFriendInfoGetValue.getDesc();
                    // read viewModel.friendInfo.getValue().avatar
                    viewModelFriendInfoAvatar = viewModelFriendInfoGetValue.getAvatar();
                    // read viewModel.friendInfo.getValue().nickName
                    viewModelFriendInfoNickName = viewModelFriendInfoGetValue.getNickName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar is loaded into ivHeadPic with head_def as the default drawable; desc goes
            // to tvApplyType and nickName to tvName.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivHeadPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHeadPic.getContext(), R.drawable.head_def), viewModelFriendInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyType, viewModelFriendInfoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelFriendInfoNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.friendInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
