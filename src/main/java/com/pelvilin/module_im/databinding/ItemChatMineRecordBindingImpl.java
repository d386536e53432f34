/*
 * Binds a ChatMsgItemViewModel and its Listener to the views of one chat-record row, reflecting
 * the forward title and contents, avatar, check-box state, chat status and clear-timer text.
 * Setters and observable changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Bits 0x1 to 0x40 track the seven observed fields, 0x80 the listener, 0x100 the view model, and
 * 0x200 is the full-refresh bit. Clicks on four views arrive in _internalCallbackOnClick by source
 * id and are forwarded to the listener.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public class ItemChatMineRecordBindingImpl extends ItemChatMineRecordBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached by its index in the bindings array rather than by a
     * separate id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    public ItemChatMineRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for ten slots, matching bindings[0] to bindings[9] read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatMineRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange
        // and the updateRegistration indices in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each mapped view has its tag cleared, and the root gets the binding tag through
        // setRootTag.
        this.imgHead.setTag(null);
        this.llRecord.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding, which is also the only pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just the full-refresh bit. Every mask tested in
                // executeBindings includes 0x200, so each branch runs once.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised only by a listener change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener and viewModel ids are accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (BR.listener == variableId) {
            setListener((ChatMsgItemViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x80 is not part of the 0x37f mask in executeBindings. A new listener alone
            // rereads no values; click handlers read mListener at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every per-field mask, so a new view model rereads and reregisters
            // all seven observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the indices given to updateRegistration. An unknown slot returns
        // false, so no rebind is marked.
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
                return onChangeViewModelRecordForwardModel((androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.RecordForwardItem>) object, fieldId);
            case 6 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-object change counts. Any other fieldId returns false and leaves the flags
        // unchanged, and the six handlers below follow the same rule with their own bits.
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
    private boolean onChangeViewModelRecordForwardModel(androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.RecordForwardItem> ViewModelRecordForwardModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set new bits and cause a later rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0. When the view model or an observable is null, the
        // views receive these defaults.
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        boolean viewModelIsMultiCheckedGet = false;
        int viewModelChatStatusPublishViewVisibleViewGONE = 0;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        int viewModelTimeClearTypeGet = 0;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        boolean viewModelTimeClearTypeInt0 = false;
        com.pelvilin.module_im.chat.entity.forward.RecordForwardItem viewModelRecordForwardModelGet = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        boolean viewModelIsShowCheckBoxGet = false;
        boolean viewModelChatStatusError = false;
        boolean viewModelChatStatusPublish = false;
        int viewModelChatStatusErrorViewVisibleViewGONE = 0;
        String viewModelRecordForwardModelGetForwardTitle = null;
        String viewModelRecordForwardModelGetForwardContents = null;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.RecordForwardItem> viewModelRecordForwardModel = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;

        // 0x37f covers the seven field bits, the view model and the full-refresh bit, but not the
        // listener bit 0x80.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Points slot 0 at the current observable, so its later changes return through
                    // onFieldChange. The same holds for slots 1 to 6 below.
                    updateRegistration(0, viewModelIsMultiChecked);


                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked.get()
                        viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                    }
            }
            // With a null view model, or a null observable, the value stays 0, so 0 >= 0 yields
            // true and the timer text view is passed true for showing.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                    }


                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeInt0 = (viewModelTimeClearTypeGet) >= (0);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(2, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(3, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearSurplusTxt
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(4, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordForwardModel
                        viewModelRecordForwardModel = viewModel.getRecordForwardModel();
                    }
                    updateRegistration(5, viewModelRecordForwardModel);


                    if (viewModelRecordForwardModel != null) {
                        // read viewModel.recordForwardModel.get()
                        viewModelRecordForwardModelGet = viewModelRecordForwardModel.get();
                    }


                    // A null forward item leaves the title and contents null, and both text views
                    // receive null.
                    if(viewModelRecordForwardModelGet != null) {
                        // read viewModel.recordForwardModel.get().forwardTitle
                        viewModelRecordForwardModelGetForwardTitle = viewModelRecordForwardModelGet.getForwardTitle();
                        // read viewModel.recordForwardModel.get().forwardContents
                        viewModelRecordForwardModelGetForwardContents = viewModelRecordForwardModelGet.getForwardContents();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatStatus
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(6, viewModelChatStatus);


                    if (viewModelChatStatus != null) {
                        // read viewModel.chatStatus.get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }


                    // read viewModel.chatStatus.get() == ChatState.ERROR
                    viewModelChatStatusError = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                    // read viewModel.chatStatus.get() == ChatState.PUBLISH
                    viewModelChatStatusPublish = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                // These branch bits are added only to the local copy, and no later test in this
                // method reads them.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusError) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusPublish) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
                    viewModelChatStatusErrorViewVisibleViewGONE = (viewModelChatStatusError) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
                    viewModelChatStatusPublishViewVisibleViewGONE = (viewModelChatStatusPublish) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the head_def drawable together with the avatar string, which may be null, to
            // the round-image adapter for imgHead.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        // Listeners are attached only on a full refresh (the constructor or invalidateAll), never
        // on ordinary field changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.llRecord.setOnClickListener(mCallback63);
            this.mboundView6.setOnClickListener(mCallback64);
            this.mboundView7.setOnClickListener(mCallback65);
            this.mboundView9.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The multi-checked value drives the selected state of mboundView1.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The same show-check-box value drives both the check-box image and mboundView9, which
            // is the view wired to onItemClick.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRecordForwardModelGetForwardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRecordForwardModelGetForwardContents);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The ERROR view and the PUBLISH view each show only for their own state. Both route
            // clicks to onResendClick.
            this.mboundView6.setVisibility(viewModelChatStatusErrorViewVisibleViewGONE);
            this.mboundView7.setVisibility(viewModelChatStatusPublishViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelTimeClearTypeInt0);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback63;
    /**
     * The fields are read into locals on each click, so the current listener and view model are
     * used. A null listener makes the click do nothing, while a null view model is still passed
     * through.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the record area llRecord, and it opens the forwarded record.
            case 1: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onForwardRecordClick(viewModel);
                }
                break;
            }
            // Source 2 is mboundView6, the view that shows only in the ERROR state.
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onResendClick(viewModel);
                }
                break;
            }
            // Source 3 is mboundView7, the rotating view that shows only in the PUBLISH state, and
            // it triggers the same resend call as source 2.
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onResendClick(viewModel);
                }
                break;
            }
            // Source 4 is mboundView9, the view shown or hidden with the check box, and it reports
            // a row click.
            case 4: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onItemClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
