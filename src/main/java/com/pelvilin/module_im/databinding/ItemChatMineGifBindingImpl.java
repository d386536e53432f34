/*
 * Binds one chat row that shows a GIF sent by the local user to a ChatMsgItemViewModel and a click
 * Listener. Setters and observable-field callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads only the
 * view-model fields whose bits are set, moves its observer registrations to them, and pushes the
 * values into the views. Four click listeners share this object and route every tap through
 * _internalCallbackOnClick by a source id from 1 to 4. The constructor has to finish with
 * invalidateAll so that the first pass attaches those click listeners.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the callback Listener so that each of the four OnClickListener objects can call back
 * into _internalCallbackOnClick with the source id it was built with.
 */
public class ItemChatMineGifBindingImpl extends ItemChatMineGifBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings in the constructor fills the
        // bindings array only with the eight bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * The views at bindings indexes 3 to 7. Index 3 is shown only for ChatState.ERROR and index 4
     * only for ChatState.PUBLISH. Index 5 gets the time text. Index 6 gets the selected state and
     * the checkbox visibility. Index 7 shares that visibility and fires onItemClick.
     */
    private final android.widget.ImageView mboundView3;
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.view.View mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;

    public ItemChatMineGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 8 views under root into an array indexed 0 to 7, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatMineGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding watches, local ids 0 to 6, which
        // are the same ids used by updateRegistration and onFieldChange. Index 2 becomes imgMyPic
        // and index 1 becomes imgMyPicHead in the base class.
        super(bindingComponent, root, 7
            , (com.pelvilin.app.uiframework.util.image.CornerImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each tag after mapping leaves the view tags free once the views are held in
        // fields.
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
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback27 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Runs after every view field and callback exists, because the pass it schedules uses all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x200 lies inside every mask that
                // executeBindings tests except the listener bit, so the next pass re-reads every
                // field and re-attaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bare listener change (0x80).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than listener or viewModel, so a caller can tell that the
        // variable does not belong to this layout.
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
            // Bit 0x80 is in none of the masks in executeBindings, so a new listener changes no
            // view. The click handler reads mListener at the moment of the tap instead.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every field mask (0x301 to 0x340). A new view model therefore
            // re-reads all seven fields and moves each observer registration onto the new model's
            // fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id to dirty bit 1 << id: id 0 becomes 0x1 and id 6 becomes 0x40. A true
        // result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelGifUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Observable fields report a set() with BR._all, so only that id marks the bit. Every
        // handler below follows the same pattern, each with its own bit.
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
    private boolean onChangeViewModelGifUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelGifUrl, int fieldId) {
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
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of both mboundView3 and mboundView4 in executeBindings.
     */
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
        // Taking and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener viewModelListener = mListener;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGifUrl = null;
        java.lang.String viewModelGifUrlString = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarString = null;
        int viewModelChatStatusEnumsChatStateERRORViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelTimeClearSurplusTxtString = null;
        int viewModelChatStatusEnumsChatStatePUBLISHViewVISIBLEGONE = 0;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        boolean viewModelChatStatusEnumsChatStateERROR = false;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusEnumsChatStatePUBLISH = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiChecked = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTimeClearTypeINVALID = 0;
        boolean viewModelTimeClearTypeIntCAST = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCheckBox = false;

        // 0x37f covers bits 0 to 6 plus 0x100 and 0x200. A pass caused only by setListener (0x80)
        // skips every read below.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Each mask is 0x300 OR the field's own bit. For example, after setViewModel the flags
            // are 0x100, and 0x100 & 0x301 is nonzero, so isMultiChecked is read.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Registering under local id 0 sends later changes of this ObservableBoolean
                    // to onFieldChange case 0. A null value, from a null view model or field,
                    // drops the previous registration.
                    updateRegistration(0, viewModelIsMultiChecked);


                    // A null field leaves the value false, so the view is bound as not selected.
                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiChecked = viewModelIsMultiChecked.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    // A null field leaves the value at 0, which passes the >= 0 test below and
                    // shows the text. For example, get() returning -1 hides it, and a null view
                    // model shows it.
                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTimeClearTypeINVALID = viewModelTimeClearType.get();
                    }


                    // read (viewModel.timeClearType.get()) >= (0)
                    viewModelTimeClearTypeIntCAST = (androidxDatabindingViewDataBindingSafeUnboxViewModelTimeClearTypeINVALID) >= (0);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gifUrl
                        viewModelGifUrl = viewModel.getGifUrl();
                    }
                    updateRegistration(2, viewModelGifUrl);


                    // The string stays null when the view model or field is null, and null is
                    // still handed to setImageGifUri.
                    if (viewModelGifUrl != null) {
                        // read viewModel.gifUrl.get()
                        viewModelGifUrlString = viewModelGifUrl.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(3, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCheckBox = viewModelIsShowCheckBox.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(4, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarString = viewModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeClearSurplusTxt
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(5, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxtString = viewModelTimeClearSurplusTxt.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chatStatus
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(6, viewModelChatStatus);


                    // A null field or value makes both comparisons false, so mboundView3 and
                    // mboundView4 both become GONE.
                    if (viewModelChatStatus != null) {
                        // read viewModel.chatStatus.get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }


                    // read viewModel.chatStatus.get() == ChatState.ERROR
                    viewModelChatStatusEnumsChatStateERROR = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                    // read viewModel.chatStatus.get() == ChatState.PUBLISH
                    viewModelChatStatusEnumsChatStatePUBLISH = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusEnumsChatStateERROR) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusEnumsChatStatePUBLISH) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
                    viewModelChatStatusEnumsChatStatePUBLISHViewVISIBLEGONE = ((viewModelChatStatusEnumsChatStatePUBLISH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
                    viewModelChatStatusEnumsChatStateERRORViewVISIBLEGONE = ((viewModelChatStatusEnumsChatStateERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {
            // Runs when gifUrl changed, a new view model was set, or everything was invalidated.
            // It uses the string read above.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.setImageGifUri(this.imgMyPic, viewModelGifUrlString, 0);
        }
        // Click listeners are attached only on a full invalidation. They read mViewModel and
        // mListener at tap time, so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.imgMyPic.setOnClickListener(mCallback27);
            this.mboundView3.setOnClickListener(mCallback28);
            this.mboundView4.setOnClickListener(mCallback29);
            this.mboundView7.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Passes the head_def drawable from the resources together with the avatar URL string,
            // which may be null.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyPicHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgMyPicHead.getContext(), R.drawable.head_def), viewModelAvatarString);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView3.setVisibility(viewModelChatStatusEnumsChatStateERRORViewVISIBLEGONE);
            this.mboundView4.setVisibility(viewModelChatStatusEnumsChatStatePUBLISHViewVISIBLEGONE);
        }
        // Sets the text from timeClearSurplusTxt, which may be null.
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeClearSurplusTxtString);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Passes the result of the timeClearType >= 0 test computed above.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, viewModelTimeClearTypeIntCAST);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // mboundView6 takes its selected state from isMultiChecked and, in the next block, its
            // visibility from isShowCheckBox. These are separate bits, so each can update alone.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiChecked);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCheckBox);
            // mboundView7 uses the same isShowCheckBox value, so it appears and disappears
            // together with mboundView6.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCheckBox);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel.gifUrl != null
        boolean viewModelGifUrlJavaLangObjectNull = false;
        // viewModel.gifUrl
        androidx.databinding.ObservableField<java.lang.String> viewModelGifUrl = null;



        switch(sourceId) {
            // The image tap needs a listener, a view model and a non-null gifUrl field. It then
            // hands over the field's current string, which can still be null.
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    // viewModel.gifUrl
                    viewModelGifUrl = viewModel.getGifUrl();

                    // viewModel.gifUrl != null
                    viewModelGifUrlJavaLangObjectNull = (viewModelGifUrl) != (null);
                    if (viewModelGifUrlJavaLangObjectNull) {

                        listener.onImageClick(viewModelGifUrl.get());
                    }
                }
                break;
            }
            // Ids 2 and 3 (mboundView3 and mboundView4) both call onResendClick. Only the listener
            // is checked, so the view model passed on can be null.
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onResendClick(viewModel);
                }
                break;
            }
            // The mboundView7 tap calls onItemClick. Only the listener is checked, so a null view
            // model can be passed on.
            case 4: {
                // listener != null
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
        flag 2 (0x4L): viewModel.gifUrl
        flag 3 (0x8L): viewModel.isShowCheckBox
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel.timeClearSurplusTxt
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
