/*
 * Binds one chat row for an outgoing transfer message to a ChatMsgItemViewModel and a click
 * listener, using the androidx data binding machinery. The setters and the observable change
 * handlers only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, then re-reads only the view-model observables whose bit, the viewModel bit or
 * the full-refresh bit is set, re-registers them for change tracking, and pushes the results into
 * the views. Four click callbacks built in the constructor all lead into _internalCallbackOnClick,
 * which picks a listener method by source id. Every method that reads or writes mDirtyFlags does
 * so inside synchronized(this), because changes may arrive from other threads while a bind is
 * running.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implementing the callback Listener lets each OnClickListener built in the constructor call back
 * into this binding with its own source id instead of needing a separate class per view.
 */
public class ItemChatMineTransferBindingImpl extends ItemChatMineTransferBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts and no extra id-only views to
     * resolve for this layout.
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
    /**
     * Unlike imgMyVoiceHead and llRedPacket on the base class, these views are kept private and
     * are reached only by their slot in the bindings array.
     */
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each callback is built with a source id (mCallback77 gets 1, 78 gets 2, 79 gets 3, 80 gets
     * 4), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    /**
     * mapBindings walks the root and fills an array with 10 view slots, indexes 0 to 9, which the
     * private constructor then unpacks by position.
     */
    public ItemChatMineTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatMineTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding tracks, matching cases 0 to 8 in
        // onFieldChange. bindings[2] (an ImageView) and bindings[3] (a LinearLayout) become the
        // base class's public views.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // mapBindings uses the tags to locate the views. Once each view is held in a field, its
        // tag is cleared.
        this.imgMyVoiceHead.setTag(null);
        this.llRedPacket.setTag(null);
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
        // Storing this binding on the root lets it be looked up again from the root view.
        setRootTag(root);
        // listeners
        mCallback79 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback80 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // This guarantees that the first executeBindings fills every view and wires the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 (flag 11) is the full-refresh bit. Every section mask in executeBindings
                // (0xc01, 0xc02, 0xd41 and the rest) contains it, so this single bit runs every
                // branch, including the one-time click wiring. That is why a plain assignment,
                // rather than an OR, is enough here.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value the field starts with, means a rebind has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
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

    /**
     * This sets bit 0x200, which no section mask in executeBindings contains (0xdff leaves bit 9
     * clear). A new listener therefore changes no views. It is read from mListener when a click
     * happens.
     */
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in every section mask, so a new view model causes all of its observables to be
     * re-read and re-registered on the next bind.
     */
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and slot n maps to dirty
        // bit 1 << n. For example, slot 4 (chatStatus) maps to 0x10. A true result tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransferStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTransferToUser((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTransferModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the whole-value change that these Observable types
     * report. It marks its own bit and returns true. Any other fieldId is ignored and returns
     * false, so no rebind is requested.
     */
    private boolean onChangeViewModelTransferStatus(androidx.databinding.ObservableInt ViewModelTransferStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTransferToUser(androidx.databinding.ObservableField<java.lang.String> ViewModelTransferToUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * transferModel uses slot 8, bit 0x100. Only the 0xd41 and 0xd00 sections test this bit.
     */
    private boolean onChangeViewModelTransferModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> ViewModelTransferModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock so that a change arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTransferStatus = null;
        int viewModelTransferStatusGet = 0;
        boolean viewModelTransferStatusInt0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTransferToUser = null;
        java.lang.String viewModelTransferToUserGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> viewModelTransferModel = null;
        com.pelvilin.module_im.leancloud.entity.RedPocketModel viewModelTransferModelGet = null;
        double viewModelTransferModelPocketAmount = 0.0;
        java.lang.String viewModelStrTransferAmount = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesDrawableRedPacketDrawable = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked0 = null;
        boolean viewModelIsMultiChecked = false;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelTimeClearTypeGet = 0;
        boolean viewModelTimeClearTypeGetGreaterThanOrEqual0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusError = false;
        boolean viewModelChatStatusPublish = false;
        int viewModelStatusError = 0;
        int viewModelStatusPublish1 = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox0 = null;
        boolean viewModelIsShowCheckBox = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;

        // 0xdff covers bits 0 to 8 (the observables), 0x400 (viewModel) and 0x800 (full refresh).
        // Only the listener bit 0x200 is left out, so a listener-only change skips every read.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0xd41 is transferStatus 0x1, transferToUser 0x40, transferModel 0x100, viewModel and
            // full refresh. These three values are read together because the transfer text below
            // needs all of them at once.
            if ((dirtyFlags & 0xd41L) != 0) {

                    // With a null view model, the observables stay null, and the later get() calls
                    // are skipped, leaving the defaults 0 and null.
                    if (viewModel != null) {
                        // read viewModel.transferStatus
                        viewModelTransferStatus = viewModel.getTransferStatus();
                        // read viewModel.transferToUser
                        viewModelTransferToUser = viewModel.getTransferToUser();
                        // read viewModel.transferModel
                        viewModelTransferModel = viewModel.getTransferModel();
                    }
                    // Registering a null observable drops the previous registration, so an old
                    // view model no longer triggers rebinds. The slot numbers here must match the
                    // onFieldChange cases.
                    updateRegistration(0, viewModelTransferStatus);
                    updateRegistration(6, viewModelTransferToUser);
                    updateRegistration(8, viewModelTransferModel);


                    if (viewModelTransferStatus != null) {
                        // read viewModel.transferStatus.get()
                        viewModelTransferStatusGet = viewModelTransferStatus.get();
                    }
                    if (viewModelTransferToUser != null) {
                        // read viewModel.transferToUser.get()
                        viewModelTransferToUserGet = viewModelTransferToUser.get();
                    }
                    if (viewModelTransferModel != null) {
                        // read viewModel.transferModel.get()
                        viewModelTransferModelGet = viewModelTransferModel.get();
                    }

                // Only transferStatus (0x1) picks the background. Status 0 gives
                // shape_round4_solid_f09826; any other value, such as 1 or -1, gives the _alpha_50
                // variant. A null view model leaves the status at 0, so the solid background is
                // used.
                if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.transferStatus.get() == 0
                    viewModelTransferStatusInt0 = (viewModelTransferStatusGet) == (0);
                    if(viewModelTransferStatusInt0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }


                    // read viewModel.transferStatus.get() == 0 ? @drawable/shape_round4_solid_f09826 : @drawable/shape_round4_solid_f09826_alpha_50
                    androidxAppcompatContentResResourcesDrawableRedPacketDrawable = ((viewModelTransferStatusInt0) ? (AppCompatResources.getDrawable(llRedPacket.getContext(), R.drawable.shape_round4_solid_f09826)) : (AppCompatResources.getDrawable(llRedPacket.getContext(), R.drawable.shape_round4_solid_f09826_alpha_50)));
                }
                // This section runs when transferModel, viewModel or full refresh changes. A
                // missing model gives an amount of 0.0, and the amount is boxed as the single
                // format argument of str_transfer_amount_2f. For example, a pocketAmount of 12.5
                // is passed as Double 12.5.
                if ((dirtyFlags & 0xd00L) != 0) {

                    // read (viewModel.transferModel.get() != null) ? viewModel.transferModel.get().getPocketAmount() : 0.0
                    viewModelTransferModelPocketAmount = ((viewModelTransferModelGet != null) ? viewModelTransferModelGet.getPocketAmount() : 0.0);

                    // read @string/str_transfer_amount_2f
                    viewModelStrTransferAmount = mboundView4.getResources().getString(R.string.str_transfer_amount_2f, java.lang.Double.valueOf(viewModelTransferModelPocketAmount));
                }
            }
            // If the view model or its observable is null, viewModelIsMultiChecked stays false.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked0 = viewModel.isMultiChecked();
                    }
                    updateRegistration(1, viewModelIsMultiChecked0);


                    if (viewModelIsMultiChecked0 != null) {
                        // read viewModel.isMultiChecked.get()
                        viewModelIsMultiChecked = viewModelIsMultiChecked0.get();
                    }
            }
            // The row's timer text is shown when timeClearType is 0 or more. For example, -1 hides
            // it and 0 shows it. A null view model leaves the value at 0, so the text is shown.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(2, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                    }


                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeGetGreaterThanOrEqual0 = (viewModelTimeClearTypeGet) >= (0);
            }
            // A missing observable leaves the text null, and that null is passed to setText
            // unchanged.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearSurplusTxt
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(3, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
            }
            // The status is compared with ERROR and PUBLISH. A status matches at most one of them,
            // so at most one of mboundView6 and mboundView7 is visible. A null status matches
            // neither, so both are GONE.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatStatus
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(4, viewModelChatStatus);


                    if (viewModelChatStatus != null) {
                        // read viewModel.chatStatus.get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }


                    // read viewModel.chatStatus.get() == ERROR
                    viewModelChatStatusError = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                    // read viewModel.chatStatus.get() == PUBLISH
                    viewModelChatStatusPublish = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelChatStatusError) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelChatStatusPublish) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.chatStatus.get() == ERROR ? View.VISIBLE : View.GONE
                    viewModelStatusError = ((viewModelChatStatusError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.chatStatus.get() == PUBLISH ? View.VISIBLE : View.GONE
                    viewModelStatusPublish1 = ((viewModelChatStatusPublish) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The same checkbox flag controls both mboundView1 and mboundView9, so the two are
            // always shown or hidden together.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox0 = viewModel.isShowCheckBox();
                    }
                    updateRegistration(5, viewModelIsShowCheckBox0);


                    if (viewModelIsShowCheckBox0 != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBox = viewModelIsShowCheckBox0.get();
                    }
            }
            // Only avatar (0x80), viewModel and full refresh reach this section. The read string
            // goes to the round-image loader below.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(7, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }
        // From here on, each view is written only when its section's bits were set, so views whose
        // inputs did not change keep their current state.
        if ((dirtyFlags & 0xc80L) != 0) {

            // The head_def drawable is handed to the loader along with the avatar string, which
            // may be null.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyVoiceHead, AppCompatResources.getDrawable(imgMyVoiceHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llRedPacket, androidxAppcompatContentResResourcesDrawableRedPacketDrawable);
        }
        // This runs only on a full refresh. The four callbacks are final fields, so they are wired
        // once rather than on every data change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.llRedPacket.setOnClickListener(mCallback77);
            this.mboundView6.setOnClickListener(mCallback78);
            this.mboundView7.setOnClickListener(mCallback79);
            this.mboundView9.setOnClickListener(mCallback80);
        }
        // mboundView1 gets both its selected state here and its visibility in the next section,
        // from two separate observables.
        if ((dirtyFlags & 0xc02L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiChecked);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBox);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelIsShowCheckBox);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The text is rewritten when the transfer model or the view model changes, even if the
            // amount stays the same.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStrTransferAmount);
        }
        if ((dirtyFlags & 0xd41L) != 0) {

            // The formatting rule for the transfer text is left to onTransferTextBinding. It
            // receives all three values, so a change to any of them rewrites mboundView5.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onTransferTextBinding(this.mboundView5, viewModelTransferStatusGet, viewModelTransferModelGet, viewModelTransferToUserGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // mboundView6 (ERROR) and mboundView7 (PUBLISH) are both clickable and both lead to
            // onResendClick.
            this.mboundView6.setVisibility(viewModelStatusError);
            this.mboundView7.setVisibility(viewModelStatusPublish1);
        }
        // mboundView8's text and its visibility come from two different observables, each with its
        // own bit. So the text can change while the view stays hidden.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelTimeClearTypeGetGreaterThanOrEqual0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The fields were copied into locals first, so a setter running at the same moment cannot
        // swap them between this check and the call. With no listener, every click does nothing.
        // The view model is passed on even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Source ids map to views as follows: 1 is llRedPacket and calls onTransferClick; 2
            // (mboundView6) and 3 (mboundView7) both call onResendClick; 4 is mboundView9 and
            // calls onItemClick.
            switch(sourceId) {
                case 3: {
                    // listener.onResendClick(viewModel)
                    listener.onResendClick(viewModel);
                    break;
                }
                case 1: {
                    // listener.onTransferClick(viewModel)
                    listener.onTransferClick(viewModel);
                    break;
                }
                case 4: {
                    // listener.onItemClick(viewModel)
                    listener.onItemClick(viewModel);
                    break;
                }
                case 2: {
                    // listener.onResendClick(viewModel)
                    listener.onResendClick(viewModel);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transferStatus
        flag 1 (0x2L): viewModel.isMultiChecked
        flag 2 (0x4L): viewModel.timeClearType
        flag 3 (0x8L): viewModel.timeClearSurplusTxt
        flag 4 (0x10L): viewModel.chatStatus
        flag 5 (0x20L): viewModel.isShowCheckBox
        flag 6 (0x40L): viewModel.transferToUser
        flag 7 (0x80L): viewModel.avatar
        flag 8 (0x100L): viewModel.transferModel
        flag 9 (0x200L): listener
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.chatStatus.get() == PUBLISH ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.chatStatus.get() == PUBLISH ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.chatStatus.get() == ERROR ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.chatStatus.get() == ERROR ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.transferStatus.get() == 0 ? @drawable/shape_round4_solid_f09826 : @drawable/shape_round4_solid_f09826_alpha_50
        flag 17 (0x20000L): viewModel.transferStatus.get() == 0 ? @drawable/shape_round4_solid_f09826 : @drawable/shape_round4_solid_f09826_alpha_50
    flag mapping end*/
}
