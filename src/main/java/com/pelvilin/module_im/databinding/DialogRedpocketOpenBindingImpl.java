/*
 * Binds the red pocket open dialog to a RedPocketOpenDialog view model. The remark text, the
 * sender's avatar and name, and the show flags of the open and check controls all come from two
 * observable fields, remark and redPocket. Setters and field callbacks set bits in mDirtyFlags;
 * executeBindings snapshots them, re-reads only the affected fields and derives the show flags
 * from redPocket's receiveStatus. Clicks on ivOpen, tvCheck and tvClose pass through numbered
 * OnClickListener callbacks to _internalCallbackOnClick, which forwards them to the current
 * listener.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;

public class DialogRedpocketOpenBindingImpl extends DialogRedpocketOpenBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is mapped by id alone; all seven views come from binding tags, in slots
     * 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings collects the seven tagged views into the bindings array: indices 4 to 6 become
     * the public fields and 0 to 3 the private ones.
     */
    public DialogRedpocketOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRedpocketOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched observable fields: remark under local id 0 and redPocket
        // under id 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.ivOpen.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCheck.setTag(null);
        this.tvClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new OnClickListener(this, 3);
        mCallback98 = new OnClickListener(this, 2);
        mCallback97 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers every view block, because each mask tested in
                // executeBindings (0x1b, 0x19, 0x1a and 0x10) includes it. It also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work for any set bit, including 0x4, which changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.dialog.RedPocketOpenDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is outside every mask in executeBindings, so only the stored listener changes; the
     * click cases read it at click time.
     */
    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of both 0x19 and 0x1a, so a new view model re-reads and re-registers both
     * remark and redPocket.
     */
    public void setViewModel(@Nullable com.pelvilin.module_im.dialog.RedPocketOpenDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the ids given to updateRegistration: 0 for remark and 1 for
        // redPocket.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRedPocket((androidx.databinding.ObservableField<com.pelvilin.module_im.redpocket.bean.RedDetailsBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedPocket(androidx.databinding.ObservableField<com.pelvilin.module_im.redpocket.bean.RedDetailsBean> ViewModelRedPocket, int fieldId) {
        // Only the ObservableField itself is registered, so a change made inside the current bean
        // does not mark this bit; replacing the bean does.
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
        // Flags are copied and cleared under the lock. Bits 0x20 and 0x40 are then added only to
        // this local copy, to record which receiveStatus branch applies.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean icePocketNotFinished = false;
        java.lang.String redDetailsBeanSendAccountAvatar = null;
        java.lang.String redDetailsBeanNickname = null;
        boolean icePocketOpened = false;
        boolean icePocketUnopened = false;
        boolean showOpen = false;
        java.lang.String stringWhosRedpocket = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        com.pelvilin.module_im.redpocket.bean.RedDetailsBean viewModelRedPocketGet = null;
        java.lang.String viewModelRemarkGet = null;
        int viewModelRedPocketReceiveStatus = 0;
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        androidx.databinding.ObservableField<com.pelvilin.module_im.redpocket.bean.RedDetailsBean> viewModelRedPocket = null;
        com.pelvilin.module_im.dialog.RedPocketOpenDialog viewModel = mViewModel;

        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remark
                            viewModelRemark = viewModel.getRemark();
                        }
                        // Registers the current remark field under id 0, so its changes reach
                        // onFieldChange case 0.
                        updateRegistration(0, viewModelRemark);


                        if (viewModelRemark != null) {
                            // read viewModel.remark.get()
                            viewModelRemarkGet = viewModelRemark.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.redPocket
                            viewModelRedPocket = viewModel.getRedPocket();
                        }
                        // Registered under id 1, so a set() that replaces the bean reaches
                        // onFieldChange case 1 and marks 0x2.
                        updateRegistration(1, viewModelRedPocket);


                        if (viewModelRedPocket != null) {
                            // read viewModel.redPocket.get()
                            viewModelRedPocketGet = viewModelRedPocket.get();
                        }



                        // With no bean, receiveStatus stays 0 and the avatar and name stay null;
                        // the code below treats that as neither opened nor finished.
                        if (viewModelRedPocketGet != null) {
                            // read viewModel.redPocket.get().receiveStatus
                            viewModelRedPocketReceiveStatus = viewModelRedPocketGet.getReceiveStatus();
                            // read viewModel.redPocket.get().nickname
                            redDetailsBeanNickname = viewModelRedPocketGet.getNickname();
                            // read viewModel.redPocket.get().sendAccountAvatar
                            redDetailsBeanSendAccountAvatar = viewModelRedPocketGet.getSendAccountAvatar();
                        }


                        // read viewModel.redPocket.get().receiveStatus == 2
                        icePocketOpened = (viewModelRedPocketReceiveStatus) == (2);
                        // read viewModel.redPocket.get().receiveStatus != 3
                        icePocketNotFinished = (viewModelRedPocketReceiveStatus) != (3);
                        // read @string/str_whos_redpocket
                        stringWhosRedpocket = mboundView2.getResources().getString(R.string.str_whos_redpocket, redDetailsBeanNickname);
                        // Example: receiveStatus 2 gives icePocketOpened true and
                        // icePocketNotFinished true, so 0x40 is set; receiveStatus 3 makes both
                        // false and sets 0x20 instead.
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(icePocketNotFinished) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                }
        }
        // icePocketUnopened is computed only on the not-finished branch; for receiveStatus 3 it
        // keeps its false default.
        if ((dirtyFlags & 0x40L) != 0) {
                // read viewModel.redPocket.get().receiveStatus != 2
                icePocketUnopened = (viewModelRedPocketReceiveStatus) != (2);
        }
        // the open button is shown only while the pocket is neither opened nor finished
        if ((dirtyFlags & 0x1aL) != 0 && icePocketNotFinished) {
                // Traced: status 0 or 1 gives showOpen true, status 2 gives false, and status 3
                // skips this line and leaves showOpen false.
                showOpen = icePocketUnopened;
        }

        // All four views here depend on redPocket, so they refresh together; tvCheck's flag is
        // true only for receiveStatus 2.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.ivOpen, showOpen);
            // The head_def drawable is handed to loadRoundImage together with the sender avatar,
            // which is null when there is no bean.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.head_def), redDetailsBeanSendAccountAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringWhosRedpocket);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.tvCheck, icePocketOpened);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivOpen.setOnClickListener(mCallback97);
            this.tvCheck.setOnClickListener(mCallback98);
            this.tvClose.setOnClickListener(mCallback99);
        }
        // Only the remark mask refreshes mboundView3, so a redPocket change leaves the remark text
        // as it was.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRemarkGet);
        }
    }
    // callbacks
    private final OnClickListener mCallback99;
    private final OnClickListener mCallback98;
    private final OnClickListener mCallback97;
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The three cases forward the clicked view to one listener, which must tell ivOpen,
            // tvCheck and tvClose apart by that view. While no listener is set, clicks are
            // dropped.
            case 3: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remark
        flag 1 (0x2L): viewModel.redPocket
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.redPocket.get().receiveStatus == 3
        flag 6 (0x40L): viewModel.redPocket.get().receiveStatus != 3
    flag mapping end*/
}
