/*
 * Binds one chat list row for a red packet the user sent to a ChatMsgItemViewModel and its
 * Listener. The setters and the view model's observable fields only set bits in mDirtyFlags under
 * a lock. executeBindings then takes a snapshot of those bits, re-reads only the groups whose bits
 * are set, and pushes the results to the views. Every group mask includes the view model bit 0x200
 * and the invalidate bit 0x400, so a new view model or invalidateAll refreshes every group. Clicks
 * go through small listener objects that each carry a source id, and _internalCallbackOnClick maps
 * that id back to a Listener method.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Each of the four click listeners is constructed with this object and a numeric source id, so
 * every view click arrives in _internalCallbackOnClick with an id from 1 to 4 rather than through
 * four separate handlers.
 */
public class ItemChatMineRedBagBindingImpl extends ItemChatMineRedBagBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views that are found by id
     * alone, so mapBindings finds every view from its binding tag.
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
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRetryClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRedPacketClickListener;
    @Nullable
    private final android.view.View.OnClickListener mResendClickListener;

    public ItemChatMineRedBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array (indices 0 to 11), one slot per tagged view in
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemChatMineRedBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots. It matches the registration ids 0 to 7 used by
        // updateRegistration in executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clearing the tags after the views are located leaves them free for other uses. The root
        // keeps a tag of its own through setRootTag below.
        this.imgMyVoiceHead.setTag(null);
        this.llRedPacket.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mRetryClickListener = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mItemClickListener = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mRedPacketClickListener = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mResendClickListener = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass: bit 0x400 makes executeBindings read every group and attach
        // the four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it. This still covers everything, because
                // every group mask in executeBindings contains 0x400. The assignment also replaces
                // the all-ones value that mDirtyFlags starts with.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet used up a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that nothing was set.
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

    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings contains 0x100 without other bits, so a new listener
            // alone updates no view. The click handlers read mListener at the moment a click
            // happens.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 appears in every group mask (0x6ff and 0x601 through 0x680). A new view model
            // therefore re-reads every field, and updateRegistration moves each observer to the
            // new view model's observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n. A
        // true result tells the superclass to schedule a rebind. An unknown slot returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
            case 4 :
                return onChangeViewModelRedPocketModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRedPacketStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only the whole-object notification BR._all marks the field dirty. ObservableBoolean,
        // ObservableInt and ObservableField report their set values this way, and any other field
        // id is ignored.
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
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedPocketModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> ViewModelRedPocketModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedPacketStatus(androidx.databinding.ObservableInt ViewModelRedPacketStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while the views are
        // being updated then sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMultiChecked = false;
        boolean viewModelTimeClearTypeGetInt0 = false;
        android.graphics.drawable.Drawable llRedPacketAndroidDrawableShapeRound4SolidF09826 = null;
        boolean isShowCheckBox = false;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        java.lang.String viewModelRedPocketModelTitle = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelTimeClearTypeGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        int viewModelChatStatusEqualsPUBLISHViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusEqualsERROR = false;
        boolean viewModelChatStatusEqualsPUBLISH = false;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> viewModelRedPocketModel = null;
        double viewModelRedPocketModelPocketAmount = 0.0;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableChatMessageRedPacket = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        androidx.databinding.ObservableInt viewModelRedPacketStatus = null;
        int viewModelRedPacketStatusGet = 0;
        com.pelvilin.module_im.leancloud.entity.RedPocketModel viewModelRedPocketModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        boolean viewModelRedPacketStatusInt0 = false;
        int viewModelChatStatusEqualsERRORViewVISIBLEViewGONE1 = 0;
        java.lang.String mboundView7ResourcesGetStringRStringStrRedpocketMoney = null;

        // 0x6ff is bits 0 to 7 plus 0x200 and 0x400. For example, if only setListener ran,
        // dirtyFlags is 0x100 and 0x100 & 0x6ff is 0, so no view model value is read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x601 is the multi-check bit 0x1 together with 0x200 and 0x400. Each later group
            // follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked()
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Puts this binding's observer on the new observable in slot 0 and drops the
                    // old one. When the view model is null, null is passed and the slot ends up
                    // unobserved.
                    updateRegistration(0, viewModelIsMultiChecked);


                    // A null observable leaves isMultiChecked at its default of false.
                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked().get()
                        isMultiChecked = viewModelIsMultiChecked.get();
                    }
            }
            // The countdown text is shown only when the clear type is 0 or more. For example, -1
            // gives false and hides mboundView10, while 0 or 3 gives true.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeClearType()
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.getTimeClearType().get()
                        viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                    }


                    // read viewModel.getTimeClearType().get() >= 0
                    viewModelTimeClearTypeGetInt0 = (viewModelTimeClearTypeGet) >= (0);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeClearSurplusTxt()
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(2, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.getTimeClearSurplusTxt().get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
            }
            // A null chat status matches neither ERROR nor PUBLISH, so the resend image and the
            // rotating view both end up GONE.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChatStatus()
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(3, viewModelChatStatus);


                    if (viewModelChatStatus != null) {
                        // read viewModel.getChatStatus().get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }


                    // read viewModel.getChatStatus().get() == com.pelvilin.module_im.enums.ChatState.ERROR
                    viewModelChatStatusEqualsERROR = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelChatStatusEqualsERROR) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.getChatStatus().get() == com.pelvilin.module_im.enums.ChatState.ERROR ? View.VISIBLE : View.GONE
                    viewModelChatStatusEqualsERRORViewVISIBLEViewGONE1 = ((viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.getChatStatus().get() == com.pelvilin.module_im.enums.ChatState.PUBLISH
                    viewModelChatStatusEqualsPUBLISH = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelChatStatusEqualsPUBLISH) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.getChatStatus().get() == com.pelvilin.module_im.enums.ChatState.PUBLISH ? View.VISIBLE : View.GONE
                    viewModelChatStatusEqualsPUBLISHViewVISIBLEViewGONE = ((viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The title and amount keep their defaults of null and 0.0 when there is no red packet
            // model.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRedPocketModel()
                        viewModelRedPocketModel = viewModel.getRedPocketModel();
                    }
                    updateRegistration(4, viewModelRedPocketModel);


                    if (viewModelRedPocketModel != null) {
                        // read viewModel.getRedPocketModel().get()
                        viewModelRedPocketModelGet = viewModelRedPocketModel.get();
                    }


                    // Even when the model is null, the amount string below is still formatted,
                    // with 0.0, so mboundView7 always gets some text.
                    if (viewModelRedPocketModelGet != null) {
                        // read viewModel.getRedPocketModel().get().getTitle()
                        viewModelRedPocketModelTitle = viewModelRedPocketModelGet.getTitle();
                        // read viewModel.getRedPocketModel().get().getPocketAmount()
                        viewModelRedPocketModelPocketAmount = viewModelRedPocketModelGet.getPocketAmount();
                    }


                    // read mboundView7.getResources().getString(R.string.str_redpocket_money, viewModel.getRedPocketModel().get().getPocketAmount())
                    mboundView7ResourcesGetStringRStringStrRedpocketMoney = mboundView7.getResources().getString(R.string.str_redpocket_money, Double.valueOf(viewModelRedPocketModelPocketAmount));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox()
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(5, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox().get()
                        isShowCheckBox = viewModelIsShowCheckBox.get();
                    }
            }
            // A status of 0 picks the solid background and the red_packet_un icon. Any other
            // value, for example 1, picks the alpha_50 background and the plain red packet icon.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRedPacketStatus()
                        viewModelRedPacketStatus = viewModel.getRedPacketStatus();
                    }
                    updateRegistration(6, viewModelRedPacketStatus);


                    if (viewModelRedPacketStatus != null) {
                        // read viewModel.getRedPacketStatus().get()
                        viewModelRedPacketStatusGet = viewModelRedPacketStatus.get();
                    }


                    // read viewModel.getRedPacketStatus().get() == 0
                    viewModelRedPacketStatusInt0 = (viewModelRedPacketStatusGet) == (0);
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelRedPacketStatusInt0) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.getRedPacketStatus().get() == 0 ? @drawable/shape_round4_solid_f09826 : @drawable/shape_round4_solid_f09826_alpha_50
                    llRedPacketAndroidDrawableShapeRound4SolidF09826 = androidx.appcompat.content.res.AppCompatResources.getDrawable(llRedPacket.getContext(), (viewModelRedPacketStatusInt0) ? (R.drawable.shape_round4_solid_f09826) : (R.drawable.shape_round4_solid_f09826_alpha_50));
                    // read viewModel.getRedPacketStatus().get() == 0 ? @drawable/chat_message_red_packet_un : @drawable/chat_message_red_packet
                    mboundView4AndroidDrawableChatMessageRedPacket = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), (viewModelRedPacketStatusInt0) ? (R.drawable.chat_message_red_packet_un) : (R.drawable.chat_message_red_packet));
            }
            // The avatar string is read only here. It is passed to the image loader below together
            // with a default head drawable.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvatar()
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(7, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.getAvatar().get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }

        // Passes the head_def drawable along with the avatar string. A null view model or null
        // field gives a null avatar string.
        if ((dirtyFlags & 0x680L) != 0) {

            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyVoiceHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgMyVoiceHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        // The three views tied to the red packet status are all updated in the same pass.
        // mboundView6 receives the raw status number rather than the boolean derived from it.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llRedPacket, llRedPacketAndroidDrawableShapeRound4SolidF09826);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AndroidDrawableChatMessageRedPacket);
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onRedPocketTextBinding(this.mboundView6, viewModelRedPacketStatusGet);
        }
        // Runs only on passes that carry the invalidate bit, which is enough because the listener
        // objects never change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.llRedPacket.setOnClickListener(mRedPacketClickListener);
            this.mboundView11.setOnClickListener(mItemClickListener);
            this.mboundView8.setOnClickListener(mResendClickListener);
            this.mboundView9.setOnClickListener(mRetryClickListener);
        }
        // mboundView1 gets its selected state from the multi-check value. In the pass that
        // follows, its visibility comes from the separate show-checkbox value.
        if ((dirtyFlags & 0x601L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, isMultiChecked);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The checkbox image and the item overlay share one visibility value, so the overlay
            // that sends item clicks (source id 4) exists only while the checkboxes are shown.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, isShowCheckBox);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView11, isShowCheckBox);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The countdown text is set even while the view is hidden. Its visibility is decided
            // separately by the clear type below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView10, viewModelTimeClearTypeGetInt0);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRedPocketModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7ResourcesGetStringRStringStrRedpocketMoney);
        }
        // ERROR and PUBLISH are different constants, so at most one of the resend image
        // (mboundView8) and the rotating view (mboundView9) is visible at a time.
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView8.setVisibility(viewModelChatStatusEqualsERRORViewVISIBLEViewGONE1);
            this.mboundView9.setVisibility(viewModelChatStatusEqualsPUBLISHViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // A source id outside 1 to 4 falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Only a null listener stops the call. The view model is passed as it is, even
                // when it is null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.onRedPacketClick(viewModel);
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



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    // The resend image sends this call.
                    listener.onResendClick(viewModel);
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



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    // The rotating retry view calls the same onResendClick as case 2. The two
                    // differ only in which view is visible for the current chat status.
                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    // The item overlay passes the whole row's view model to onItemClick.
                    listener.onItemClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMultiChecked()
        flag 1 (0x2L): viewModel.getTimeClearType()
        flag 2 (0x4L): viewModel.getTimeClearSurplusTxt()
        flag 3 (0x8L): viewModel.getChatStatus()
        flag 4 (0x10L): viewModel.getRedPocketModel()
        flag 5 (0x20L): viewModel.isShowCheckBox()
        flag 6 (0x40L): viewModel.getRedPacketStatus()
        flag 7 (0x80L): viewModel.getAvatar()
        flag 8 (0x100L): listener
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll, click listeners
        flag 11 (0x800L): viewModel.getChatStatus().get() != ChatState.PUBLISH
        flag 12 (0x1000L): viewModel.getChatStatus().get() == ChatState.PUBLISH
        flag 13 (0x2000L): viewModel.getChatStatus().get() != ChatState.ERROR
        flag 14 (0x4000L): viewModel.getChatStatus().get() == ChatState.ERROR
        flag 15 (0x8000L): viewModel.getRedPacketStatus().get() != 0
        flag 16 (0x10000L): viewModel.getRedPacketStatus().get() == 0
        flag 17 (0x20000L): viewModel.getRedPacketStatus().get() != 0
        flag 18 (0x40000L): viewModel.getRedPacketStatus().get() == 0
    flag mapping end*/
}
