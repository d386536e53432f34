/*
 * Connects the group QR-code screen's views to a GroupQRViewModel and a click listener, and tracks
 * pending changes as bits in mDirtyFlags. Setters and observable-change callbacks OR bits into
 * that mask and request a rebind. executeBindings later copies the mask and clears it under the
 * lock. It then reads only the view-model fields whose bits are set and pushes them into the
 * avatar grid, the single-avatar image and the name text. The save and share buttons share one
 * callback path that forwards the click to whatever listener is set at that moment.
 */
package com.pelvilin.module_im.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityGroupQrCodeBindingImpl extends ActivityGroupQrCodeBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that have ids but no binding expressions their array slots, 6 and 7, so
     * mapBindings can place the top container and the QR image; slots 0 to 5 hold the root and the
     * bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.iv_qrcode, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback68;

    public ActivityGroupQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, one slot for each index 0 to 7 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGroupQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding watches, matching updateRegistration
        // ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (com.pelvilin.android.widght.CustomGroupAvatarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The bound views' layout tags served only to locate them during mapping, so they are
        // cleared here.
        this.groupAvatarView.setTag(null);
        this.ivHeadPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSaveImage.setTag(null);
        this.tvShare.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Starts with the full-refresh bit so the first executeBindings attaches the click
        // listeners and reads every view-model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough for a full refresh, because every mask tested in
                // executeBindings (0x37, 0x31, 0x32, 0x34, 0x20) contains that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than listener and viewModel, telling the caller this
        // layout has no such variable.
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.qrcode.vm.GroupQRViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 appears in no mask tested by executeBindings (0x37 excludes it), so a new
            // listener changes no view; clicks pick it up because they read mListener when they
            // fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.qrcode.vm.GroupQRViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of 0x31, 0x32 and 0x34, so a new view model makes the next pass
            // reread all three of its fields and re-register on them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for groupAvatar, 1 for
        // groupAvatars, 2 for groupNickName; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupAvatars((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGroupNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupAvatar, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; a notification carrying any
        // other field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupAvatars(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelGroupAvatars, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change arriving while views are
            // updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener = mListener;
        java.lang.String groupAvatarGroupAvatarViewViewModelGroupAvatarGet = null;
        boolean groupAvatarIvHeadPicViewBindingAdapterIsEmptyViewModelGroupAvatarViewBindingAdapterIsEmptyViewModelGroupAvatarGo = false;
        androidx.databinding.ObservableArrayList<java.lang.String> ViewModelGroupAvatars = null;
        boolean groupAvatarVisibilityViewBindingAdapterIsEmptyViewModelGroupAvatarGoneGroupAvatarVisible = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelGroupNickName = null;
        com.pelvilin.module_im.qrcode.vm.GroupQRViewModel ViewModel = mViewModel;
        java.lang.String ivHeadPicViewModelGroupAvatarGet = null;
        java.lang.String viewModelGroupAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelGroupAvatar = null;

        // 0x37 gathers every bit that needs a view-model read, so a pass caused only by the
        // listener bit 0x8 skips all reads.
        if ((dirtyFlags & 0x37L) != 0L) {


            // Example: only groupAvatar changed, so the mask is 0x1; 0x1 & 0x31 is nonzero and the
            // avatar is reread, while 0x1 & 0x32 and 0x1 & 0x34 are zero and the other two fields
            // are left untouched.
            if ((dirtyFlags & 0x31L) != 0L) {
                    // read ViewModel.groupAvatar
                    ViewModelGroupAvatar = (ViewModel != null) ? ViewModel.getGroupAvatar() : null;
                    // Registering on each read points watch slot 0 at the field the current view
                    // model returns, so swapping view models moves the observer with it.
                    updateRegistration(0, ViewModelGroupAvatar);


                    // With a null view model or field the string stays null;
                    // TextUtils.isEmpty(null) is true, so the grid flag becomes true and the
                    // single-image flag false.
                    if (ViewModelGroupAvatar != null) {
                        // read ViewModel.groupAvatar.get()
                        viewModelGroupAvatarGet = ViewModelGroupAvatar.get();
                    }


                    // read TextUtils.isEmpty(ViewModel.groupAvatar.get())
                    groupAvatarIvHeadPicViewBindingAdapterIsEmptyViewModelGroupAvatarViewBindingAdapterIsEmptyViewModelGroupAvatarGo = TextUtils.isEmpty(viewModelGroupAvatarGet);
                    // read !TextUtils.isEmpty(ViewModel.groupAvatar.get())
                    groupAvatarVisibilityViewBindingAdapterIsEmptyViewModelGroupAvatarGoneGroupAvatarVisible = !groupAvatarIvHeadPicViewBindingAdapterIsEmptyViewModelGroupAvatarViewBindingAdapterIsEmptyViewModelGroupAvatarGo;
                    // read ViewModel.groupAvatar.get()
                    ivHeadPicViewModelGroupAvatarGet = viewModelGroupAvatarGet;
            }
            // The list itself is passed to the grid, so it is read and watched only when its bit,
            // the view-model bit or the full-refresh bit is set.
            if ((dirtyFlags & 0x32L) != 0L) {


                    // read ViewModel.groupAvatars
                    ViewModelGroupAvatars = (ViewModel != null) ? ViewModel.getGroupAvatars() : null;
                    updateRegistration(1, ViewModelGroupAvatars);
            }
            if ((dirtyFlags & 0x34L) != 0L) {

                    // read ViewModel.groupNickName
                    ViewModelGroupNickName = (ViewModel != null) ? ViewModel.getGroupNickName() : null;
                    updateRegistration(2, ViewModelGroupNickName);


                    // A null view model or field leaves the name as null.
                    if (ViewModelGroupNickName != null) {
                        // read ViewModel.groupNickName.get()
                        groupAvatarGroupAvatarViewViewModelGroupAvatarGet = ViewModelGroupNickName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives null when there is no view model.
            this.groupAvatarView.setDatas(ViewModelGroupAvatars);
        }
        // The two callbacks never change after construction, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvSaveImage.setOnClickListener(mCallback67);
            this.tvShare.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // the group avatar grid shows only when there is no single avatar image
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.groupAvatarView, groupAvatarIvHeadPicViewBindingAdapterIsEmptyViewModelGroupAvatarViewBindingAdapterIsEmptyViewModelGroupAvatarGo);
            // This flag is the negation of the grid's, so the two avatar views always get opposite
            // booleans.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.ivHeadPic, groupAvatarVisibilityViewBindingAdapterIsEmptyViewModelGroupAvatarGoneGroupAvatarVisible);
            // Passes the head_def drawable together with the same avatar string that decided
            // visibility.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivHeadPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHeadPic.getContext(), R.drawable.head_def), ivHeadPicViewModelGroupAvatarGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Despite the variable's name, the text set here is the value of
            // ViewModel.getGroupNickName().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, groupAvatarGroupAvatarViewViewModelGroupAvatarGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both buttons reach the same listener; the clicked View is passed on so the listener can
        // tell which one fired.
        switch (sourceId) {
            case 1:
            case 2: {
                // listener.mListener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener = mListener;
                // listener.mListener != null
                boolean javaLangObjectNull = false;



                // mListener is copied into a local before the check, so a setListener(null)
                // between the check and the call cannot cause a null dereference.
                javaLangObjectNull = (Listener) != (null);
                if (javaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupAvatar
        flag 1 (0x2L): viewModel.groupAvatars
        flag 2 (0x4L): viewModel.groupNickName
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
