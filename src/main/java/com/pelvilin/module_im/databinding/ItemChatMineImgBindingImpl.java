/*
 * Binds a ChatMsgItemViewModel and a click Listener to a chat row that shows the user's own image
 * message, with its avatar, error and sending indicators, a countdown text and a multi-select
 * checkbox. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, clears them, reads only the view-model
 * fields whose bits are set, re-registers observers for them and pushes the values into the views.
 * Four OnClickListener objects carry source ids 1–4 and call back into _internalCallbackOnClick,
 * which dispatches to the Listener at click time. Every read or write of mDirtyFlags happens while
 * synchronized on this.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the callback Listener so that the click objects built in the constructor can route
 * their source id back into _internalCallbackOnClick.
 */
public class ItemChatMineImgBindingImpl extends ItemChatMineImgBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included-layout table and no id-only view table
     * when it collects the views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback141;

    /**
     * mapBindings walks root and fills an 8-slot array indexed by binding position, so bindings[0]
     * through bindings[7] feed the private constructor.
     */
    public ItemChatMineImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatMineImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the count of local observable slots, which matches ids 0–5 in
        // onFieldChange and updateRegistration. bindings[2] becomes imgMyPic and bindings[1]
        // becomes imgMyPicHead.
        super(bindingComponent, root, 6
            , (com.pelvilin.app.uiframework.util.image.CornerImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tags that were used to locate each view once the view has been
        // captured in a field.
        this.imgMyPic.setTag(null);
        this.imgMyPicHead.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback140 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback139 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback141 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. 0x100 belongs to every mask tested in
                // executeBindings (0x1ff, 0x181, 0x182, 0x180, 0x184, 0x188, 0x190, 0x1a0), so
                // every branch runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings here, so any set bit is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        // Clicks read mListener at the moment they happen, so a new listener takes effect on the
        // next click even before any rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model mask in executeBindings includes 0x80, so a new view model re-reads
            // all six observables and re-registers them.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slots 0–5 map to dirty bits 0x1,
        // 0x2, 0x4, 0x8, 0x10 and 0x20. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty, and the same rule holds in
        // the five handlers below. Any other fieldId returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what the views receive when viewModel or one of its
        // observables is null.
        boolean viewModelIsMultiCheckedGet = false;
        boolean viewModelTimeClearTypeGreaterThanEqualZero = false;
        java.lang.String viewModelImagePath = null;
        boolean viewModelIsShowCheckBoxGet = false;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelTimeClearTypeGet = 0;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        int viewModelChatStatusPUBLISHHohoVISIBLEGONE = 0;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusPUBLISHHo = false;
        boolean viewModelChatStatusERRORHo = false;
        int viewModelChatStatusERRORHohoVISIBLEGONE = 0;

        // 0x1ff covers bits 0–8, the six observables plus listener, viewModel and full rebind.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is isMultiChecked (0x1), viewModel (0x80) and full rebind (0x100). When only
            // isMultiChecked fires (0x1), just this block and the onSelectBinding step below run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isMultiChecked
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Moves the observer in slot 0 to the current ObservableBoolean, or drops it
                    // when the value is null, so later changes reach onFieldChange with id 0.
                    updateRegistration(0, viewModelIsMultiChecked);


                    if (viewModelIsMultiChecked != null) {
                        // read ViewModel.isMultiChecked.get()
                        viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                    }
            }
            // timeClearType drives whether mboundView5 is shown. A value of -1 gives false and 0
            // gives true, and a null observable leaves the value at 0, so the text is shown.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read ViewModel.timeClearType.get()
                        viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                    }


                    // read ViewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeGreaterThanEqualZero = (viewModelTimeClearTypeGet) >= (0);
            }
            // imagePath comes from a plain getter with no registration, so it is refreshed only on
            // 0x180, that is, a new view model or a full invalidate.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.imagePath
                        viewModelImagePath = viewModel.getImagePath();
                    }
            }
            // The single isShowCheckBox value later controls both mboundView6 and mboundView7.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(2, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read ViewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(3, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read ViewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeClearSurplusTxt
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(4, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read ViewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
            }
            // A null status makes both comparisons false, so both status indicators end up GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.chatStatus
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(5, viewModelChatStatus);


                    if (viewModelChatStatus != null) {
                        // read ViewModel.chatStatus.get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }


                    // read ViewModel.chatStatus.get() == ChatState.PUBLISH
                    viewModelChatStatusPUBLISHHo = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                    // read ViewModel.chatStatus.get() == ChatState.ERROR
                    viewModelChatStatusERRORHo = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelChatStatusPUBLISHHo) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelChatStatusERRORHo) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ViewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
                    viewModelChatStatusPUBLISHHohoVISIBLEGONE = ((viewModelChatStatusPUBLISHHo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
                    viewModelChatStatusERRORHohoVISIBLEGONE = ((viewModelChatStatusERRORHo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The listeners are attached only on a full rebind. They look up mListener and mViewModel
        // when clicked, so they never need to be attached again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imgMyPic.setOnClickListener(mCallback138);
            this.mboundView3.setOnClickListener(mCallback139);
            this.mboundView4.setOnClickListener(mCallback140);
            this.mboundView7.setOnClickListener(mCallback141);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // imgMyPic shows imagePath, while a tap on it sends picUrl in
            // _internalCallbackOnClick, which is a different view-model field.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.setImageUri(this.imgMyPic, viewModelImagePath, 0);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Loads viewModelAvatarGet into imgMyPicHead and passes the head_def drawable,
            // resolved through the view's own context.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyPicHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgMyPicHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // For example, ERROR gives mboundView3 VISIBLE and mboundView4 GONE, PUBLISH gives the
            // reverse, and any other state hides both.
            this.mboundView3.setVisibility(viewModelChatStatusERRORHohoVISIBLEGONE);
            this.mboundView4.setVisibility(viewModelChatStatusPUBLISHHohoVISIBLEGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // mboundView5 is shown only while timeClearType is at least 0.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, viewModelTimeClearTypeGreaterThanEqualZero);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The selection mark follows isMultiChecked, while its visibility is set separately
            // just below.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView6, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The checkbox and the overlay share one flag, so the click-catching overlay is
            // present exactly when the checkbox is.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelIsShowCheckBoxGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Each branch reads mListener and mViewModel at click time and does nothing when the
        // listener is null.
        switch(sourceId) {
            // All three of listener, viewModel and picUrl must be non-null. The current picUrl
            // value, which may itself be null, goes to onImageClick.
            case 1: {
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener_1 = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel.picUrl
                androidx.databinding.ObservableField<java.lang.String> viewModelPicUrl = null;
                // viewModel.picUrl != null
                boolean viewModelPicUrlJavaLangObjectNull3 = false;



                listenerJavaLangObjectNull = (listener_1) != (null);
                if (listenerJavaLangObjectNull) {


                    viewModelJavaLangObjectNull2 = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull2) {

                        viewModelPicUrl = viewModel_1.getPicUrl();

                        viewModelPicUrlJavaLangObjectNull3 = (viewModelPicUrl) != (null);
                        if (viewModelPicUrlJavaLangObjectNull3) {




                            listener_1.onImageClick(viewModelPicUrl.get());
                        }
                    }
                }
                break;
            }
            // Ids 2 and 3 both call onResendClick, so the error icon and the RotateView lead to
            // the same handler. viewModel is passed on even when it is null.
            case 3: {
                // listener != null
                boolean listenerJavaLangObjectNull_1 = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener_3 = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel_3 = mViewModel;



                listenerJavaLangObjectNull_1 = (listener_3) != (null);
                if (listenerJavaLangObjectNull_1) {


                    listener_3.onResendClick(viewModel_3);
                }
                break;
            }
            case 2: {
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener_2 = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel_2 = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull_2 = false;



                listenerJavaLangObjectNull_2 = (listener_2) != (null);
                if (listenerJavaLangObjectNull_2) {




                    listener_2.onResendClick(viewModel_2);
                }
                break;
            }
            // The overlay's id 4 passes the current viewModel, possibly null, to onItemClick.
            case 4: {
                // listener != null
                boolean listenerJavaLangObjectNull_4 = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener_4 = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel_4 = mViewModel;



                listenerJavaLangObjectNull_4 = (listener_4) != (null);
                if (listenerJavaLangObjectNull_4) {


                    listener_4.onItemClick(viewModel_4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMultiChecked
        flag 1 (0x2L): viewModel.timeClearType
        flag 2 (0x4L): viewModel.isShowCheckBox
        flag 3 (0x8L): viewModel.avatar
        flag 4 (0x10L): viewModel.timeClearSurplusTxt
        flag 5 (0x20L): viewModel.chatStatus
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.chatStatus.get() != ChatState.PUBLISH
        flag 10 (0x400L): viewModel.chatStatus.get() == ChatState.PUBLISH
        flag 11 (0x800L): viewModel.chatStatus.get() != ChatState.ERROR
        flag 12 (0x1000L): viewModel.chatStatus.get() == ChatState.ERROR
    flag mapping end*/
}
