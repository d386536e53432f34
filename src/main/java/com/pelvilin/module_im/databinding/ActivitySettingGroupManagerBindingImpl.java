/*
 * Implements the group-manager binding. It hands the avatar-item listener to avatarGridView and
 * routes taps on tvAddManager to the OnBindClickListener. No observable fields are registered, so
 * only the setters and invalidateAll change what gets bound. executeBindings sets the grid
 * listener when the avatar listener changed and attaches the click callback on a full rebind. The
 * click listener is read only when a tap arrives, so replacing it needs no view update.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;

public class ActivitySettingGroupManagerBindingImpl extends ActivitySettingGroupManagerBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits are 0x1 avatarListener, 0x2 listener and 0x8 full rebind. The field starts with every
     * bit set until invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback81;

    public ActivitySettingGroupManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, found by tag because sViewsWithIds is null: the root LinearLayout, the grid and
        // the add button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.pelvilin.android.widght.AvatarGridView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarGridView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddManager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the grid listener and the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both update masks in executeBindings, so it refreshes every view.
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
        if (BR.avatarListener == variableId) {
            setAvatarListener((com.pelvilin.android.widght.AvatarGridView.OnIconItemListener) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.GroupManagerViewModel) variable);
        }
        else {
            // Ids other than the three declared variables are reported as not belonging to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener AvatarListener) {
        this.mAvatarListener = AvatarListener;
        synchronized(this) {
            // 0x1 is in the 0x9 mask, so the next pass passes the new value to avatarGridView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatarListener);
        super.requestRebind();
    }
    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is not in any update mask, because the listener is read at tap time in
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.GroupManagerViewModel ViewModel) {
        // Only stores the view model. executeBindings reads nothing from it, so no bit is set and
        // no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter call during the pass sets a
        // fresh bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener = mAvatarListener;
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

        // 0x9 is an avatar listener change or a full rebind. A null listener is passed on as is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.avatarGridView.setListener(avatarListener);
        }
        // The click callback is attached only on a full rebind, because it stays the same object
        // for the life of this binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvAddManager.setOnClickListener(mCallback81);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the tap a no-op. A listener set later takes effect on the next
        // tap.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
