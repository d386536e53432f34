/*
 * Binds a chat vote message item to a ChatMsgItemViewModel: the vote theme and the first two
 * option labels go to a text view and two check boxes, the avatar string is loaded into the round
 * head image, and the chat status shows either an error image or a rotate view. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and reads only the view-model fields whose bits are set.
 * Three click listeners are attached on a full rebind and forward to the Listener, which they read
 * at click time.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the click callback Listener so that one method, _internalCallbackOnClick, serves all
 * three click sources, told apart by the id each OnClickListener was built with.
 */
public class ItemChatMineVoteBindingImpl extends ItemChatMineVoteBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id; ll_send_vote lands in
        // slot 8 of the bindings array, after the tagged views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_send_vote, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The numbers in mboundView3 to mboundView7 are binding slot indexes: 3 is the theme text, 4
     * and 5 are the first and second option check boxes, 6 is the error image and 7 is the rotate
     * view.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree and fills a 9-slot array (indexes 0 to 8) from the view
     * tags and sViewsWithIds, and the private constructor then casts each slot.
     */
    public ItemChatMineVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatMineVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 voteModel, 1 avatar, 2 chatStatus) used by
        // updateRegistration and onFieldChange; slots 1, 8 and 2 become the superclass's image
        // view and its two linear layouts.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Bound views have their tags cleared once mapping is done, so the layout's binding
        // markers no longer sit on them.
        this.imgMyVoiceHead.setTag(null);
        this.llVote.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[7];
        this.mboundView7.setTag(null);
        // Links the root view to this binding so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x20 bit and schedules the first executeBindings, which binds every
        // expression and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just 0x20; every view-setting mask in
                // executeBindings includes 0x20, so a full rebind still reaches every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x8, which executeBindings
            // never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was ignored.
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
        this.mListener = Listener;
        synchronized(this) {
            // The 0x8 bit is set and a rebind requested, yet no mask in executeBindings includes
            // 0x8: the click callbacks read mListener when they run, so no view needs refreshing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new view model causes the vote
            // model, avatar and chat status to be read again and their observers to be registered
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration (0 voteModel, 1 avatar, 2
        // chatStatus); returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoteModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupVoteModel>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVoteModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupVoteModel> ViewModelVoteModel, int fieldId) {
        // Only BR._all, the id an ObservableField reports when its value is set, marks the field
        // dirty; any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        // Same rule as for the vote model, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
        // Same rule as for the vote model, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVoteModelTheme = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        int viewModelChatStatusPUBLISHViewVISIBLEViewGONE = 0;
        java.lang.String viewModelVoteModelOptionsGetVoteOption1 = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        java.util.List<com.pelvilin.module_im.leancloud.entity.VoteOptionModel> viewModelVoteModelOptions = null;
        int viewModelChatStatusERRORViewVISIBLEViewGONE = 0;
        boolean optionsSizeGt1 = false;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupVoteModel> viewModelVoteModel = null;
        com.pelvilin.module_im.leancloud.entity.GroupVoteModel viewModelVoteModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelVoteModelOptionsGetVoteOption = null;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusERROR = false;
        boolean viewModelChatStatusPUBLISH = false;
        int optionsSizeInt = 0;
        boolean optionsSizeGt = false;
        com.pelvilin.module_im.leancloud.entity.VoteOptionModel viewModelVoteModelOptionsGet0 = null;
        com.pelvilin.module_im.leancloud.entity.VoteOptionModel viewModelVoteModelOptionsGet1 = null;

        // 0x37 covers every input except the listener bit 0x8; each group of view-model reads
        // below runs only when one of its own inputs is dirty.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 means the vote model, the view model or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.voteModel
                    viewModelVoteModel = viewModel.getVoteModel();
                }
                // Registers slot 0 on the current voteModel field in place of any earlier one, so
                // that a later set on that field reaches onFieldChange; a null field only drops
                // the old registration.
                updateRegistration(0, viewModelVoteModel);

                if (viewModelVoteModel != null) {
                    // read viewModel.voteModel.get()
                    viewModelVoteModelGet = viewModelVoteModel.get();
                }

                if (viewModelVoteModelGet != null) {
                    // read viewModel.voteModel.get().theme
                    viewModelVoteModelTheme = viewModelVoteModelGet.getTheme();
                    // read viewModel.voteModel.get().options
                    viewModelVoteModelOptions = viewModelVoteModelGet.getOptions();
                }

                if (viewModelVoteModelOptions != null) {
                    // read viewModel.voteModel.get().options.size()
                    optionsSizeInt = viewModelVoteModelOptions.size();
                }

                // read viewModel.voteModel.get().options.size() > 0
                optionsSizeGt = (optionsSizeInt) > (0);
                // read viewModel.voteModel.get().options.size() > 1
                optionsSizeGt1 = (optionsSizeInt) > (1);
                // Bits 0x400 to 0x2000 are local branch flags that are never stored in
                // mDirtyFlags; they record which option entries can be read. Example: with one
                // option, a size of 1 sets 0x800 and 0x1000, so only options[0] is read below and
                // the second check box gets the R.string.empty text.
                if(optionsSizeGt) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                if(optionsSizeGt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // 0x32 means the avatar, the view model or a full rebind; slot 1 tracks the avatar
            // field.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(1, viewModelAvatar);

                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            // 0x34 means the chat status, the view model or a full rebind. A null status matches
            // neither ERROR nor PUBLISH, so both status views get GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.chatStatus
                    viewModelChatStatus = viewModel.getChatStatus();
                }
                updateRegistration(2, viewModelChatStatus);

                if (viewModelChatStatus != null) {
                    // read viewModel.chatStatus.get()
                    viewModelChatStatusGet = viewModelChatStatus.get();
                }

                // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.ERROR
                viewModelChatStatusERROR = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.PUBLISH
                viewModelChatStatusPUBLISH = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                if(viewModelChatStatusERROR) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(viewModelChatStatusPUBLISH) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.ERROR ? View.VISIBLE : View.GONE
                viewModelChatStatusERRORViewVISIBLEViewGONE = ((viewModelChatStatusERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.PUBLISH ? View.VISIBLE : View.GONE
                viewModelChatStatusPUBLISHViewVISIBLEViewGONE = ((viewModelChatStatusPUBLISH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // options[1] is read only when a size above 1 was seen, so getFromList is never asked for
        // a missing index; a null entry leaves the second label null.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModelVoteModelOptions != null) {
                    // read viewModel.voteModel.get().options[1]
                    viewModelVoteModelOptionsGet1 = getFromList(viewModelVoteModelOptions, 1);
                }
                if (viewModelVoteModelOptionsGet1 != null) {
                    // read viewModel.voteModel.get().options[1].voteOption
                    viewModelVoteModelOptionsGetVoteOption1 = viewModelVoteModelOptionsGet1.getVoteOption();
                }
        }
        // options[0] is read only when a size above 0 was seen; with no options, the list is not
        // touched.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModelVoteModelOptions != null) {
                    // read viewModel.voteModel.get().options[0]
                    viewModelVoteModelOptionsGet0 = getFromList(viewModelVoteModelOptions, 0);
                }
                if (viewModelVoteModelOptionsGet0 != null) {
                    // read viewModel.voteModel.get().options[0].voteOption
                    viewModelVoteModelOptionsGetVoteOption = viewModelVoteModelOptionsGet0.getVoteOption();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // The theme and both option check boxes are refreshed together whenever the vote model
            // may have changed. Each check box also passes its size test to onShowBinding, so with
            // zero options both get the empty text and false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVoteModelTheme);
            if(optionsSizeGt) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelVoteModelOptionsGetVoteOption);
            }
            else {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(com.pelvilin.module_im.R.string.empty));
            }
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView4, optionsSizeGt);
            if(optionsSizeGt1) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVoteModelOptionsGetVoteOption1);
            }
            else {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(com.pelvilin.module_im.R.string.empty));
            }
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, optionsSizeGt1);
        }
        // Click listeners are attached only on a full rebind (0x20), which the constructor's
        // invalidateAll ensures happens once.
        if ((dirtyFlags & 0x20L) != 0) {
            this.llVote.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the head_def drawable along with the avatar string, which may be null when
            // the view model or its avatar field is null.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyVoiceHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgMyVoiceHead.getContext(), com.pelvilin.module_im.R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The error image shows only for ERROR and the rotate view only for PUBLISH; every
            // other status leaves both GONE.
            this.mboundView6.setVisibility(viewModelChatStatusERRORViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelChatStatusPUBLISHViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor: 1 is llVote, 2 is the
        // error image and 3 is the rotate view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                boolean listenerJavaLangObjectNull = false;



                // A null listener makes the click do nothing; a non-null listener gets the view
                // model even when that is null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onAddressClick(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                boolean listenerJavaLangObjectNull = false;



                // Same null guard as case 1; the error image click asks for a resend.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                boolean listenerJavaLangObjectNull = false;



                // The rotate view shares onResendClick with the error image, so both status views
                // trigger the same action.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onResendClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voteModel
        flag 1 (0x2L): viewModel.avatar
        flag 2 (0x4L): viewModel.chatStatus
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.PUBLISH ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.PUBLISH ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.ERROR ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.ERROR ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.voteModel.get().options.size() > 0 ? viewModel.voteModel.get().options[0].voteOption : @string/empty
        flag 11 (0x800L): viewModel.voteModel.get().options.size() > 0 ? viewModel.voteModel.get().options[0].voteOption : @string/empty
        flag 12 (0x1000L): viewModel.voteModel.get().options.size() > 1 ? viewModel.voteModel.get().options[1].voteOption : @string/empty
        flag 13 (0x2000L): viewModel.voteModel.get().options.size() > 1 ? viewModel.voteModel.get().options[1].voteOption : @string/empty
    flag mapping end*/
}
