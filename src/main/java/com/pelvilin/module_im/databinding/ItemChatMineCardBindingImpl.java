/*
 * Binds one outgoing contact-card chat row to a ChatMsgItemViewModel and a click listener. The
 * setters and the observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and clears them, then re-reads and
 * re-registers only the view-model observables whose bits are set, and then pushes the new values
 * into the views. Four click callbacks are created once with source ids 1 to 4. They route through
 * _internalCallbackOnClick to whichever listener is set when the click happens. The flag mapping
 * at the end of the class says which bit stands for which input.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor reports
 * back to this binding with its own source id.
 */
public class ItemChatMineCardBindingImpl extends ItemChatMineCardBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra views that are
     * found only by id.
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The four click callbacks are built once in the constructor with source ids 4 (item), 1
     * (card), 3 (resend retry) and 2 (resend). They are attached to their views only in a pass
     * where bit 0x200 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackItem;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCard;
    @Nullable
    private final android.view.View.OnClickListener mCallbackResendRetry;
    @Nullable
    private final android.view.View.OnClickListener mCallbackResend;

    public ItemChatMineCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated row and collects 11 bound views into an array, indexed by
        // their position in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChatMineCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can watch, matching registration
        // slots 0 to 6 in executeBindings and onFieldChange. Array entries 2 and 3 become the
        // superclass fields imgHead and llCard.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each bound view's tag is cleared once the view has been mapped, and setRootTag then ties
        // this binding to the root view.
        this.imgHead.setTag(null);
        this.llCard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackResendRetry = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallbackCard = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallbackItem = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallbackResend = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer, so it replaces mDirtyFlags' starting all-ones value
        // with 0x200 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask that executeBindings tests (0x3xx and 0x200), so
                // a full invalidation re-reads every observable, refreshes every view and
                // reattaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a listener-only change (0x80) that
            // executeBindings will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than listener or viewModel, which tells the
        // caller that this layout has no such variable.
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

    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x80 lies outside the 0x37f read mask, so a new listener makes executeBindings
            // re-read nothing. Clicks still see it because _internalCallbackOnClick reads
            // mListener when each click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every 0x3xx mask, so a new view model makes all seven observables be
            // re-read and moves each registration slot onto the new model's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and slot n sets bit 1<<n.
        // For example, slot 5 (cardModel) sets 0x20. Slots outside 0 to 6 return false.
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
                return onChangeViewModelCardModel((androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts>) object, fieldId);
            case 6 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only BR._all marks the field dirty. Any other property id leaves the flags unchanged and
        // returns false, so no rebind is asked for.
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
    private boolean onChangeViewModelCardModel(androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts> ViewModelCardModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for a later pass and is not wiped out by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // These defaults (0, false, null) are what the views receive whenever the view model or
        // one of its observables is null.
        int viewModelTimeClearTypeGet = 0;
        boolean viewModelTimeClearTypeGetInt0 = false;
        int viewModelChatStatusErrorViewVISIBLEViewGONE = 0;
        int viewModelChatStatusPublishViewVISIBLEViewGONE = 0;
        boolean viewModelChatStatusErrorViewModelChatStatusGetChatStateERROR = false;
        boolean viewModelChatStatusPublishViewModelChatStatusGetChatStatePUBLISH = false;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelCardModelAvatar = null;
        com.pelvilin.module_im.contacts.entity.Contacts viewModelCardModelGet = null;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        boolean viewModelIsMultiCheckedGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        java.lang.String viewModelCardModelNickName = null;
        java.lang.String viewModelCardModelSli = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts> viewModelCardModel = null;
        boolean viewModelIsShowCheckBoxGet = false;

        // Mask 0x37f covers flags 0 to 6, 8 and 9 but not the listener bit 0x80, so a
        // listener-only change skips every read below.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Registration runs even when the field is null, so slot 0 stops watching a
                    // field of a previous view model instead of keeping it.
                    updateRegistration(0, viewModelIsMultiChecked);

                if (viewModelIsMultiChecked != null) {
                    // read viewModel.isMultiChecked.get()
                    viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);

                // When the view model or field is null the value stays 0, and the >= 0 test below
                // gives true. For example, -1 hides mboundView9, while 0 or 5 show it.
                if (viewModelTimeClearType != null) {
                    // read viewModel.timeClearType.get()
                    viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                }


                    // read (viewModel.timeClearType.get()) >= (0)
                    viewModelTimeClearTypeGetInt0 = (viewModelTimeClearTypeGet) >= (0);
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
                        // read viewModel.getAvatar()
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(3, viewModelAvatar);

                if (viewModelAvatar != null) {
                    // read viewModel.getAvatar().get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTimeClearSurplusTxt()
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(4, viewModelTimeClearSurplusTxt);

                if (viewModelTimeClearSurplusTxt != null) {
                    // read viewModel.getTimeClearSurplusTxt().get()
                    viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCardModel()
                        viewModelCardModel = viewModel.getCardModel();
                    }
                    updateRegistration(5, viewModelCardModel);

                if (viewModelCardModel != null) {
                    // read viewModel.getCardModel().get()
                    viewModelCardModelGet = viewModelCardModel.get();
                }
                // With no card model or a null value, avatar, sli and nickname stay null.
                // mboundView5 and mboundView6 then get null text, and mboundView4 gets the default
                // head image.
                if (viewModelCardModelGet != null) {
                    // read viewModel.getCardModel().get().getAvatar()
                    viewModelCardModelAvatar = viewModelCardModelGet.getAvatar();
                    // read viewModel.getCardModel().get().getSli()
                    viewModelCardModelSli = viewModelCardModelGet.getSli();
                    // read viewModel.getCardModel().get().getNickName()
                    viewModelCardModelNickName = viewModelCardModelGet.getNickName();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getChatStatus()
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(6, viewModelChatStatus);

                // A null status equals neither ERROR nor PUBLISH, so both status indicators below
                // are set to GONE.
                if (viewModelChatStatus != null) {
                    // read viewModel.getChatStatus().get()
                    viewModelChatStatusGet = viewModelChatStatus.get();
                }


                    // read viewModel.chatStatus.get() == ChatState.ERROR
                    viewModelChatStatusErrorViewModelChatStatusGetChatStateERROR = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                    // read viewModel.chatStatus.get() == ChatState.PUBLISH
                    viewModelChatStatusPublishViewModelChatStatusGetChatStatePUBLISH = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusErrorViewModelChatStatusGetChatStateERROR) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusPublishViewModelChatStatusGetChatStatePUBLISH) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
                    viewModelChatStatusErrorViewVISIBLEViewGONE = ((viewModelChatStatusErrorViewModelChatStatusGetChatStateERROR) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
                    viewModelChatStatusPublishViewVISIBLEViewGONE = ((viewModelChatStatusPublishViewModelChatStatusGetChatStatePUBLISH) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // ERROR shows mboundView7 and PUBLISH shows the RotateView. For example, PUBLISH gives
            // mboundView7 GONE and mboundView8 VISIBLE, and any other status hides both.
            this.mboundView7.setVisibility(viewModelChatStatusErrorViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelChatStatusPublishViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The callback objects never change, so they are attached only on a full invalidation.
            // The mboundView7 and mboundView8 callbacks both end in onResendClick.
            this.llCard.setOnClickListener(mCallbackCard);
            this.mboundView10.setOnClickListener(mCallbackItem);
            this.mboundView7.setOnClickListener(mCallbackResend);
            this.mboundView8.setOnClickListener(mCallbackResendRetry);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The head_def drawable is fetched on every avatar rebind and passed to loadRoundImage
            // next to the avatar string, which may be null.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // mboundView1 is driven by two inputs: multi-check selection here and checkbox
            // visibility in the next block.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // One isShowCheckBox value drives both the checkbox and mboundView10, the view that
            // carries the item-click callback.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView10, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.mboundView4, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.head_def), viewModelCardModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCardModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCardModelSli);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // mboundView9's visibility comes from timeClearType and its text from
            // timeClearSurplusTxt. Each is updated only when its own bit (0x2 or 0x10) or a
            // full/view-model bit is set.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelTimeClearTypeGetInt0);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTimeClearSurplusTxtGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;

        // The source ids match the constructor: 1 card, 2 resend on mboundView7, 3 resend retry on
        // the RotateView, 4 item on mboundView10. A null listener makes the click do nothing, and
        // the view model is passed on even when it is null.
        switch(sourceId) {
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCardClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 4: {
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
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
        flag 2 (0x4L): viewModel.isShowCheckBox
        flag 3 (0x8L): viewModel.avatar
        flag 4 (0x10L): viewModel.timeClearSurplusTxt
        flag 5 (0x20L): viewModel.cardModel
        flag 6 (0x40L): viewModel.chatStatus
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
    flag mapping end*/
}
