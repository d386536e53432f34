/*
 * Binds fragment_me by wiring nine clickable views to one OnBindClickListener and loading the
 * avatar image from the MeViewModel. Setters and field changes set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears those bits and updates
 * only the parts whose bits were set. The avatar ObservableField is watched as local field 0, so
 * its changes come back in through onFieldChange. Every click goes through
 * _internalCallbackOnClick, which forwards it to whichever listener is current at that moment.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_personcenter.BR;
import com.pelvilin.module_personcenter.R;

public class FragmentMeBindingImpl extends FragmentMeBinding implements com.pelvilin.module_personcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the two name text views are found by id, at slots 10 and 11. mapBindings fills
        // slots 0 to 9, the root and the clickable views, from the views' binding tags.
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.tv_user_no, 11);
    }
    // views
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each mCallbackN is built with source id N minus 2; for example mCallback8 has id 6 and is
     * set on llAlbum. _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the viewModel.avatar observable. The bindings indices
        // must match the mapped slots, for example ivQrcode at slot 1 and llSetting at slot 9.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[8]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[4]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.ivHeadPic.setTag(null);
        this.ivQrcode.setTag(null);
        this.llAlbum.setTag(null);
        this.llCollection.setTag(null);
        this.llEditAlbum.setTag(null);
        this.llHelp.setTag(null);
        this.llMoney.setTag(null);
        this.llScan.setTag(null);
        this.llSetting.setTag(null);
        this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 9);
        mCallback8 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings attaches the click listeners and loads the
        // avatar. The callbacks above are created first because that pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any earlier bits, but 0x8 alone passes both the 0x8 and the
                // 0xd checks in executeBindings, so every binding runs.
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
        // Returns false for any id other than BR.listener and BR.viewModel, so callers can tell
        // the variable was not applied.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_personcenter.common.vm.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        // The bit is set under the lock before requestRebind so the pending executeBindings sees
        // it. Bit 0x2 alone matches neither 0x8 nor 0xd, so that pass reattaches nothing and only
        // clears the flags. Clicks still reach the new listener because _internalCallbackOnClick
        // reads mListener when it is invoked.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_personcenter.common.vm.MeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd. The next pass therefore re-reads getAvatar, moves the
            // field-0 registration to the new observable and reloads the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the avatar ObservableField registered in executeBindings, is
        // watched. Other ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true, which tells the binding to
        // rebind. Any other property id of the field is ignored.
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
        java.lang.String viewModelAvatarGet = null;
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        com.pelvilin.module_personcenter.common.vm.MeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;

        synchronized(this) {
            // The flags are copied and cleared as one step under the lock. A change that arrives
            // while the views update sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0xd combines 0x1 (avatar changed), 0x4 (viewModel replaced) and 0x8 (full refresh).
        // For example, setViewModel gives 0x4, and 0x4 & 0xd = 0x4, so this block runs;
        // setListener's 0x2 & 0xd = 0 skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
                // Runs even when viewModelAvatar is null, which drops any observer left on a
                // previous avatar field. A non-null field gets an observer that later calls
                // onFieldChange with id 0.
                updateRegistration(0, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
        }
        // Click listeners are attached only on a full refresh, which the constructor triggers.
        // Their wrappers never change, so later passes have nothing to reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivHeadPic.setOnClickListener(mCallback4);
            this.ivQrcode.setOnClickListener(mCallback3);
            this.llAlbum.setOnClickListener(mCallback8);
            this.llCollection.setOnClickListener(mCallback9);
            this.llEditAlbum.setOnClickListener(mCallback5);
            this.llHelp.setOnClickListener(mCallback10);
            this.llMoney.setOnClickListener(mCallback7);
            this.llScan.setOnClickListener(mCallback6);
            this.llSetting.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the head_def drawable and the avatar string. The string is null when the
            // viewModel or its avatar field is null.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivHeadPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHeadPic.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;


            // All nine source ids, 1 to 9, act the same: the listener captured above receives the
            // clicked view, and nothing happens if it is null. The receiver must tell the views
            // apart by the View argument, for example by its id.
            switch(sourceId) {
                case 2: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
                case 6: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
                case 7: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
                case 9: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
                case 4: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
                case 1: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
                case 8: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
                case 5: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
                case 3: {

                    boolean listenerNonNull = listener != null;
                    if (listenerNonNull) { listener.onClick(callbackArg_0); }

                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatar
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
