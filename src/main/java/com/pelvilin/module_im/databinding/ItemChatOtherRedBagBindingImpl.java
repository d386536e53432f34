/*
 * Binds one chat-list row layout for an incoming red-packet message to a ChatMsgItemViewModel and
 * a click Listener. Setters and observable change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes all pending bits at once, re-reads just the
 * view-model values those bits cover, and pushes them into the views. Each observable it reads is
 * registered under a local field id from 0 to 7, so a later change comes back through
 * onFieldChange with that id. The three row click listeners route back through
 * _internalCallbackOnClick, which reads the current listener and view model at click time.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implementing the callback Listener interface lets the three click-listener objects created in
 * the constructor call back into _internalCallbackOnClick with their source id.
 */
public class ItemChatOtherRedBagBindingImpl extends ItemChatOtherRedBagBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so this layout has no included layouts and no extra id-only views;
     * every view comes from the bindings array by index.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    /**
     * The array has 11 slots, indexes 0 to 10, one per view that takes part in binding.
     */
    public ItemChatOtherRedBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherRedBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many observable local fields to track, ids 0 to 7 as used
        // by onFieldChange; indexes 2 and 4 are the id'd views ivAvatar and llRedPacket.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing each tag removes the layout's binding marker so the view's tag is free for
        // other use once it has been mapped.
        this.ivAvatar.setTag(null);
        this.llRedPacket.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tagging the root with this binding lets the library find the binding again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback96 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback94 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Requests the first binding pass with only the invalidation bit set, which
        // executeBindings treats as needing every view refreshed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with exactly
                // bit 0x400, which is part of every mask executeBindings tests.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one only from setListener, counts as pending even when no
            // view would change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than listener or viewModel, so the caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        // Bit 0x100 is not in any mask tested in executeBindings, so a new listener changes no
        // view; clicks pick it up because the callback reads mListener when the click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        // Bit 0x200 is in every per-value mask (0x601 through 0x680 and 0x600), so a new view
        // model makes the next pass re-read and re-register all of its values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one passed to updateRegistration in executeBindings, and each
        // case sets one bit from 0x1 to 0x80; an unknown id returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRedPocketModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRedPacketStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-object change, reported as BR._all, marks the value dirty; a notification
        // for any other field id returns false and triggers no rebind.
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
    private boolean onChangeViewModelRedPocketModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> ViewModelRedPocketModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedPacketStatus(androidx.databinding.ObservableInt ViewModelRedPacketStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationType(androidx.databinding.ObservableInt ViewModelConversationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        boolean viewModelIsMultiChecked = false;
        java.lang.String viewModelRedPocketModelTitle = null;
        java.lang.String viewModelRedPocketModelTitleJavaLangStringGetStringR = null;
        java.lang.String viewModelUserNickname = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        android.graphics.drawable.Drawable viewModelRedPacketStatusGetZeroRedPacketDrawable = null;
        android.graphics.drawable.Drawable viewModelRedPacketStatusGetZeroBackgroundDrawable = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelRedPacketStatusInt3 = 0;
        com.pelvilin.module_im.leancloud.entity.RedPocketModel viewModelRedPocketModel2 = null;
        java.lang.String viewModelAvatar = null;
        double viewModelRedPocketModelPocketAmount = 0;
        java.lang.String viewModelTimeClearSurplusTxt = null;
        boolean viewModelRedPacketStatusGetZero = false;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked1 = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> viewModelRedPocketModel1 = null;
        int viewModelConversationType = 0;
        androidx.databinding.ObservableInt viewModelRedPacketStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar1 = null;
        int viewModelTimeClearTypeInt1 = 0;
        boolean viewModelIsShowCheckBox1 = false;
        androidx.databinding.ObservableInt viewModelConversationType1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt1 = null;
        boolean viewModelConversationTypeSetTypeInt1 = false;
        boolean viewModelTimeClearTypeGreaterThan01 = false;

        // 0x6ff covers bits 0x1 to 0x80 plus 0x200 and 0x400, so this reading phase is skipped
        // when only the listener bit 0x100 is set.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each block runs when its own bit, the view-model bit 0x200, or the invalidation bit
            // 0x400 is set; for example, an avatar change sets 0x40, and only the 0x640 block
            // runs.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked1 = viewModel.isMultiChecked();
                    }
                    // Re-registering ties the current observable to local id 0. A null value drops
                    // any previous registration, so a replaced view model's old observable no
                    // longer triggers rebinds here.
                    updateRegistration(0, viewModelIsMultiChecked1);


                    if (viewModelIsMultiChecked1 != null) {
                        // read viewModel.isMultiChecked.get()
                        viewModelIsMultiChecked = viewModelIsMultiChecked1.get();
                    }
            }
            // timeClearType decides whether mboundView9 is shown: a value of 0 or more passes true
            // to onShowBinding, while -1 passes false; with no view model the int stays 0, so the
            // flag comes out true.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearTypeInt1 = viewModelTimeClearType.get();
                    }


                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeGreaterThan01 = (viewModelTimeClearTypeInt1) >= (0);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redPocketModel
                        viewModelRedPocketModel1 = viewModel.getRedPocketModel();
                    }
                    updateRegistration(2, viewModelRedPocketModel1);


                    if (viewModelRedPocketModel1 != null) {
                        // read viewModel.redPocketModel.get()
                        viewModelRedPocketModel2 = viewModelRedPocketModel1.get();
                    }


                    // With a null model the title stays null and the amount stays 0, so the money
                    // text is still formatted, using 0.
                    if (viewModelRedPocketModel2 != null) {
                        // read viewModel.redPocketModel.get().title
                        viewModelRedPocketModelTitle = viewModelRedPocketModel2.getTitle();
                        // read viewModel.redPocketModel.get().pocketAmount
                        viewModelRedPocketModelPocketAmount = viewModelRedPocketModel2.getPocketAmount();
                    }


                    // The amount is passed as a double argument to the str_redpocket_money format
                    // string; the resources come from mboundView8 because that is the view the
                    // text is set on.
                    viewModelRedPocketModelTitleJavaLangStringGetStringR = mboundView8.getResources().getString(R.string.str_redpocket_money, viewModelRedPocketModelPocketAmount);
            }
            // The nickname is read as a plain value, not an observable, so it only refreshes when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNickname
                        viewModelUserNickname = viewModel.getUserNickname();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(3, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBox1 = viewModelIsShowCheckBox.get();
                    }
            }
            // A status of 0 selects the chat_message_red_packet_un icon and the
            // shape_round4_solid_f09826 background; any other value, such as 1, selects
            // chat_message_red_packet and the alpha_50 background.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redPacketStatus
                        viewModelRedPacketStatus = viewModel.getRedPacketStatus();
                    }
                    updateRegistration(4, viewModelRedPacketStatus);


                    if (viewModelRedPacketStatus != null) {
                        // read viewModel.redPacketStatus.get()
                        viewModelRedPacketStatusInt3 = viewModelRedPacketStatus.get();
                    }


                    // read viewModel.redPacketStatus.get() == 0
                    viewModelRedPacketStatusGetZero = (viewModelRedPacketStatusInt3) == (0);
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelRedPacketStatusGetZero) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }



                    // read viewModel.redPacketStatus.get() == 0 ? @drawable/chat_message_red_packet_un : @drawable/chat_message_red_packet
                    viewModelRedPacketStatusGetZeroRedPacketDrawable = ((viewModelRedPacketStatusGetZero) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.chat_message_red_packet_un)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.chat_message_red_packet)));
                    // read viewModel.redPacketStatus.get() == 0 ? @drawable/shape_round4_solid_f09826 : @drawable/shape_round4_solid_f09826_alpha_50
                    viewModelRedPacketStatusGetZeroBackgroundDrawable = ((viewModelRedPacketStatusGetZero) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(llRedPacket.getContext(), R.drawable.shape_round4_solid_f09826)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(llRedPacket.getContext(), R.drawable.shape_round4_solid_f09826_alpha_50)));
            }
            // Only a conversation type of exactly 1 passes true to onShowBinding for the nickname
            // view mboundView3; 0, 2, or a missing view model pass false.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversationType
                        viewModelConversationType1 = viewModel.getConversationType();
                    }
                    updateRegistration(5, viewModelConversationType1);


                    if (viewModelConversationType1 != null) {
                        // read viewModel.conversationType.get()
                        viewModelConversationType = viewModelConversationType1.get();
                    }


                    // read viewModel.conversationType.get() == 1
                    viewModelConversationTypeSetTypeInt1 = (viewModelConversationType) == (1);
            }
            // The avatar string may stay null when the view model or its field is null; it is
            // still passed on to the image loader below.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar1 = viewModel.getAvatar();
                    }
                    updateRegistration(6, viewModelAvatar1);


                    if (viewModelAvatar1 != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatar = viewModelAvatar1.get();
                    }
            }
            // The remaining-time text is set on mboundView9, whose visibility is driven separately
            // by timeClearType in the 0x602 block.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearSurplusTxt
                        viewModelTimeClearSurplusTxt1 = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(7, viewModelTimeClearSurplusTxt1);


                    if (viewModelTimeClearSurplusTxt1 != null) {
                        // read viewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxt = viewModelTimeClearSurplusTxt1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Click listeners are attached only on the invalidation pass, since they never change;
            // later passes set other bits and leave them in place.
            this.ivAvatar.setOnClickListener(mCallback94);
            this.llRedPacket.setOnClickListener(mCallback95);
            this.mboundView10.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The head_def drawable is passed alongside the avatar string to the shared
            // round-image adapter.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.head_def), viewModelAvatar);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // All three views depend on the same redPacketStatus read, so one status change
            // restyles the background and icon and hands the raw int to the text adapter for
            // mboundView7.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llRedPacket, viewModelRedPacketStatusGetZeroBackgroundDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelRedPacketStatusGetZeroRedPacketDrawable);
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onRedPocketTextBinding(this.mboundView7, viewModelRedPacketStatusInt3);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // mboundView1 gets a selection state here and a show state in the 0x608 block; the two
            // are driven by different observables, isMultiChecked and isShowCheckBox.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiChecked);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The same isShowCheckBox value toggles both mboundView1 and the overlay mboundView10,
            // which holds the item-click callback.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBox1);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView10, viewModelIsShowCheckBox1);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeSetTypeInt1);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Title and formatted amount share bit 0x4, because both come from the single
            // redPocketModel observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRedPocketModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelRedPocketModelTitleJavaLangStringGetStringR);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTimeClearSurplusTxt);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelTimeClearTypeGreaterThan01);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is attached to ivAvatar, 2 to llRedPacket, and 3
        // to mboundView10.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // A null listener makes the click a no-op; the view model is passed through as
                // read at click time and may be null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onAvatarClick(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // A red-packet tap hands the current view model, possibly null, to
                // onRedPacketClick; nothing happens when no listener is set.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onRedPacketClick(viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // A tap on mboundView10 is reported as an item click with the current view model.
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
    /* flag mapping
        flag 0 (0x1L): viewModel.isMultiChecked
        flag 1 (0x2L): viewModel.timeClearType
        flag 2 (0x4L): viewModel.redPocketModel
        flag 3 (0x8L): viewModel.isShowCheckBox
        flag 4 (0x10L): viewModel.redPacketStatus
        flag 5 (0x20L): viewModel.conversationType
        flag 6 (0x40L): viewModel.avatar
        flag 7 (0x80L): viewModel.timeClearSurplusTxt
        flag 8 (0x100L): listener
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.redPacketStatus.get() == 0 ? @drawable/chat_message_red_packet_un : @drawable/chat_message_red_packet
        flag 12 (0x1000L): viewModel.redPacketStatus.get() == 0 ? @drawable/chat_message_red_packet_un : @drawable/chat_message_red_packet
        flag 13 (0x2000L): viewModel.redPacketStatus.get() == 0 ? @drawable/shape_round4_solid_f09826 : @drawable/shape_round4_solid_f09826_alpha_50
        flag 14 (0x4000L): viewModel.redPacketStatus.get() == 0 ? @drawable/shape_round4_solid_f09826 : @drawable/shape_round4_solid_f09826_alpha_50
    flag mapping end*/
}
