/*
 * Binds one incoming transfer row of a chat list to a ChatMsgItemViewModel and a click Listener.
 * Setters and observable changes only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, re-reads only the affected view-model values and pushes
 * them into the nine mapped views. Each observable the view model exposes is registered in a
 * numbered slot, and a change to it comes back through onFieldChange to the matching bit. Clicks
 * on the avatar, the transfer block and the overlay view arrive through three numbered callbacks
 * and are forwarded to the Listener with the current view model.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implementing the generated Listener lets each OnClickListener instance below call back into
 * _internalCallbackOnClick with its own id.
 */
public class ItemChatOtherTransferBindingImpl extends ItemChatOtherTransferBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-to-index table.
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
    /**
     * mCallback51 to mCallback53 are click handlers created once in the constructor; their ids 1,
     * 2 and 3 choose the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Bit map: 0x1 transferStatus, 0x2 isMultiChecked, 0x4 timeClearType, 0x8 isShowCheckBox, 0x10
     * transferToUser, 0x20 conversationType, 0x40 avatar, 0x80 timeClearSurplusTxt, 0x100
     * transferModel, 0x200 listener, 0x400 viewModel, 0x800 full rebind. It starts as -1, but the
     * constructor's invalidateAll replaces that with 0x800; every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemChatOtherTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the nine views, indexed 0 to 8, for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 here is the number of observable slots, matching cases 0 to 8 in onFieldChange;
        // bindings[2] and bindings[4] become the base-class fields ivAvatar and llRedPacket.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Each view has already been located by mapBindings, so its tag is reset to null once the
        // reference is kept.
        this.ivAvatar.setTag(null);
        this.llRedPacket.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback52 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // This must come after the callbacks are created, because the first executeBindings pass
        // (bit 0x800) attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x800 is set, yet every mask tested in executeBindings includes 0x800, so
                // the next pass refreshes all views and re-attaches the click handlers.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than listener and viewModel return false; a value of the wrong type fails the
        // cast with ClassCastException.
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
            // Bit 0x200 is in no mask in executeBindings, so a new listener changes no view; the
            // click callbacks read mListener at click time instead.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every view mask, so a new or null view model re-reads every property
            // and re-registers every observable slot.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. For example, a
        // change in the avatar field registered in slot 6 sets 0x40, so the next pass redoes only
        // the avatar image. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransferStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTransferToUser((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTransferModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransferStatus(androidx.databinding.ObservableInt ViewModelTransferStatus, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit, and returning true tells the
        // base class a rebind is needed; the eight methods below follow the same pattern with
        // their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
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
    private boolean onChangeViewModelTransferToUser(androidx.databinding.ObservableField<java.lang.String> ViewModelTransferToUser, int fieldId) {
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
    private boolean onChangeViewModelTransferModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> ViewModelTransferModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the whole pass works on one listener and one
        // view model even if a setter runs meanwhile.
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        int viewModelTransferStatus = 0;
        boolean viewModelIsMultiChecked = false;
        boolean viewModelTransferStatusInt0 = false;
        androidx.databinding.ObservableInt viewModelTransferStatus1 = null;
        android.graphics.drawable.Drawable llRedPacketBackground = null;
        java.lang.String pocketAmountText = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        java.lang.String viewModelUserNickname = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelConversationType = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked1 = null;
        com.pelvilin.module_im.leancloud.entity.RedPocketModel viewModelTransferModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTransferToUser = null;
        int viewModelTimeClearTypeGet = 0;
        boolean viewModelTimeClearTypeInt0 = false;
        boolean viewModelConversationTypeInt1 = false;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> viewModelTransferModel = null;
        double viewModelTransferModelGetPocketAmount = 0;
        androidx.databinding.ObservableInt viewModelConversationType1 = null;
        java.lang.String viewModelTransferToUserGet = null;
        boolean viewModelIsShowCheckBox1 = false;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;

        // 0xdff covers every bit except 0x200, so a change to the listener alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Status, recipient and model are read together because the transfer text on
            // mboundView6 needs all three; 0xd11 is full rebind, viewModel, transferModel,
            // transferToUser and transferStatus.
            if ((dirtyFlags & 0xd11L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.transferStatus
                        viewModelTransferStatus1 = viewModel.getTransferStatus();
                        // read viewModel.transferToUser
                        viewModelTransferToUser = viewModel.getTransferToUser();
                        // read viewModel.transferModel
                        viewModelTransferModel = viewModel.getTransferModel();
                    }
                    // Slots 0, 4 and 8 make later changes to these observables return through
                    // onFieldChange; with a null view model all three stay null and their values
                    // keep the defaults above.
                    updateRegistration(0, viewModelTransferStatus1);
                    updateRegistration(4, viewModelTransferToUser);
                    updateRegistration(8, viewModelTransferModel);


                    if (viewModelTransferStatus1 != null) {
                        // read viewModel.transferStatus.get()
                        viewModelTransferStatus = viewModelTransferStatus1.get();
                    }
                    if (viewModelTransferToUser != null) {
                        // read viewModel.transferToUser.get()
                        viewModelTransferToUserGet = viewModelTransferToUser.get();
                    }
                    if (viewModelTransferModel != null) {
                        // read viewModel.transferModel.get()
                        viewModelTransferModelGet = viewModelTransferModel.get();
                    }

                // The background depends on the status alone. Status 0 picks the full-colour
                // shape, and any other value, such as 1 or -1, picks the alpha_50 shape. With no
                // view model the status stays 0, so the full-colour shape is used.
                if ((dirtyFlags & 0xc01L) != 0) {

                    // read (viewModel.transferStatus.get()) == (0)
                    viewModelTransferStatusInt0 = (viewModelTransferStatus) == (0);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelTransferStatusInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read AppCompatResources.getDrawable(llRedPacket.getContext(), ((viewModel.transferStatus.get()) == (0)) ? (R.drawable.shape_round4_solid_f09826) : (R.drawable.shape_round4_solid_f09826_alpha_50))
                    llRedPacketBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(llRedPacket.getContext(), ((viewModelTransferStatusInt0) ? (R.drawable.shape_round4_solid_f09826) : (R.drawable.shape_round4_solid_f09826_alpha_50)));
                }
                // If transferModel or its value is null, the amount stays 0 and the string
                // resource is formatted with 0.0.
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModelTransferModelGet != null) {
                            // read viewModel.transferModel.get().getPocketAmount()
                            viewModelTransferModelGetPocketAmount = viewModelTransferModelGet.getPocketAmount();
                        }


                        // read @string/str_transfer_amount_2f
                        pocketAmountText = mboundView5.getResources().getString(R.string.str_transfer_amount_2f, viewModelTransferModelGetPocketAmount);
                }
            }

            // This block re-reads only the multi-check state, because of bit 0x2 or a new view
            // model; with no view model it stays false.
            if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isMultiChecked
                            viewModelIsMultiChecked1 = viewModel.isMultiChecked();
                        }
                        updateRegistration(1, viewModelIsMultiChecked1);


                        if (viewModelIsMultiChecked1 != null) {
                            // read viewModel.isMultiChecked.get()
                            viewModelIsMultiChecked = viewModelIsMultiChecked1.get();
                        }
            }

            // timeClearType >= 0 gives true, so -1 gives false and 0 or 2 give true; a missing
            // view model or field leaves it 0, so true is passed on.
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


                        // read (viewModel.timeClearType.get()) >= (0)
                        viewModelTimeClearTypeInt0 = (viewModelTimeClearTypeGet) >= (0);
            }
            // The nickname comes from a plain getter, not an observable, so it is re-read only on
            // a full rebind or with a new view model (mask 0xc00).
            if ((dirtyFlags & 0xc00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userNickname
                            viewModelUserNickname = viewModel.getUserNickname();
                        }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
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
            // Only conversation type 1 gives true for the nickname's visibility; 0 (also the
            // default with no view model) or 2 give false.
            if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.conversationType
                            viewModelConversationType1 = viewModel.getConversationType();
                        }
                        updateRegistration(5, viewModelConversationType1);


                        if (viewModelConversationType1 != null) {
                            // read viewModel.conversationType.get()
                            viewModelConversationType = viewModelConversationType1.get();
                        }


                        // read (viewModel.conversationType.get()) == (1)
                        viewModelConversationTypeInt1 = (viewModelConversationType) == (1);
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.getAvatar();
                        }
                        updateRegistration(6, viewModelAvatar);


                        if (viewModelAvatar != null) {
                            // read viewModel.avatar.get()
                            viewModelAvatarGet = viewModelAvatar.get();
                        }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.timeClearSurplusTxt
                            viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                        }
                        updateRegistration(7, viewModelTimeClearSurplusTxt);


                        if (viewModelTimeClearSurplusTxt != null) {
                            // read viewModel.timeClearSurplusTxt.get()
                            viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                        }
            }
        }
        // The click handlers never change, so they are attached only on the full-rebind pass.
        if ((dirtyFlags & 0x800L) != 0) {

            this.ivAvatar.setOnClickListener(mCallback51);
            this.llRedPacket.setOnClickListener(mCallback52);
            this.mboundView8.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The head_def drawable is passed together with the avatar string, which is null when
            // the view model or its field is missing.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llRedPacket, llRedPacketBackground);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // mboundView1 receives both the selection state here and the show-checkbox visibility
            // below, under separate bits.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiChecked);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBox1);
            // The same isShowCheckBox value drives both mboundView1 and mboundView8, the view that
            // also forwards item clicks through callback 3.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelIsShowCheckBox1);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeInt1);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pocketAmountText);
        }
        if ((dirtyFlags & 0xd11L) != 0) {

            // This runs whenever status, recipient or model changes, and always passes the current
            // values of all three together.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onTransferTextBinding(this.mboundView6, viewModelTransferStatus, viewModelTransferModelGet, viewModelTransferToUserGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelTimeClearTypeInt0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The ids match the constructor: 1 is ivAvatar, 2 is llRedPacket and 3 is mboundView8. A
        // null listener makes the click do nothing; viewModel is passed on even when null.
        switch(sourceId) {
            case 2: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onTransferClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onItemClick(viewModel);
                }
                break;
            }
            case 1: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onAvatarClick(viewModel);
                }
                break;
            }
        }
    }


}
