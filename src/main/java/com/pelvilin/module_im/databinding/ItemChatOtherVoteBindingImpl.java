/*
 * Keeps the vote row of another user's message in step with a ChatMsgItemViewModel. Two
 * observables, the vote model field (local id 0) and the avatar field (id 1), set bits in
 * mDirtyFlags, as do a new view model, a new listener and a full invalidation. executeBindings
 * clears those bits and rebinds the theme, up to two option check boxes and the avatar. The option
 * count picks, for each pass, which option texts to read, using extra bits set only on a local
 * copy of the flags. One click target, mboundView2, calls the listener's onAddressClick with the
 * current view model.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatOtherVoteBindingImpl extends ItemChatOtherVoteBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_send_vote is found by id and fills slot 6. Slots 0 to 5 come from the layout's
        // binding tags, making 7 slots in all.
        sViewsWithIds.put(R.id.ll_send_vote, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;

    public ItemChatOtherVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match ids 0 and 1 in updateRegistration. Slots 1 and 6 go to the
        // base class as imgMyVoiceHead and llSendVote.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.imgMyVoiceHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback159 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // This schedules the first full bind so the views do not keep layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone gives a full first pass, because masks 0x19, 0x1a and 0x10 all
                // include it. It is also the only bit that attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x4 is outside every mask in executeBindings (0x1b, 0x19, 0x1a,
            // 0x10). A new listener therefore redraws nothing and is picked up at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads and re-registers both
            // the vote model and the avatar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateRegistration calls in executeBindings. Returning true lets
        // the base class schedule a rebind, while any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoteModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupVoteModel>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVoteModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupVoteModel> ViewModelVoteModel, int fieldId) {
        // Only a BR._all notification sets bit 0x1. GroupVoteModel itself is not registered, so
        // changes inside it appear only when this field notifies or the view model is replaced.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change during the view updates sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        java.lang.String viewModelVoteModelGetTheme = null;
        com.pelvilin.module_im.leancloud.entity.VoteOptionModel viewModelVoteModelOptionsInt1 = null;
        com.pelvilin.module_im.leancloud.entity.VoteOptionModel viewModelVoteModelOptionsInt0 = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupVoteModel> viewModelVoteModel1 = null;
        boolean viewModelVoteModelOptionsSizeGreaterThan1 = false;
        boolean viewModelVoteModelOptionsSizeGreaterThan0 = false;
        int viewModelVoteModelOptionsJavaUtilListEmptyInt0 = 0;
        com.pelvilin.module_im.leancloud.entity.GroupVoteModel viewModelVoteModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatar1 = null;
        java.util.List<com.pelvilin.module_im.leancloud.entity.VoteOptionModel> viewModelVoteModelOptions = null;
        int viewModelVoteModelOptionsJavaUtilListEmptySize = 0;

        // Mask 0x1b covers bits 0, 1, 3 and 4, so a listener-only change skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoteModel()
                        viewModelVoteModel1 = viewModel.getVoteModel();
                    }
                    updateRegistration(0, viewModelVoteModel1);


                    if (viewModelVoteModel1 != null) {
                        // read viewModel.getVoteModel().get()
                        viewModelVoteModel = viewModelVoteModel1.get();
                    }


                    // With a null vote model, the theme and options stay null and the size stays
                    // 0. Both option views then get the empty string resource and false for
                    // showing.
                    if (viewModelVoteModel != null) {
                        // read viewModel.getVoteModel().get().getTheme()
                        viewModelVoteModelGetTheme = viewModelVoteModel.getTheme();
                        // read viewModel.getVoteModel().get().getOptions()
                        viewModelVoteModelOptions = viewModelVoteModel.getOptions();
                    }


                    // A null list leaves the size at 0. The conditional that follows maps an empty
                    // list to 0, which is also its size, so the count is the list size or 0.
                    if (viewModelVoteModelOptions != null) {
                        // read viewModel.getVoteModel().get().getOptions().size()
                        viewModelVoteModelOptionsJavaUtilListEmptySize = viewModelVoteModelOptions.size();
                    }


                    // read viewModel.getVoteModel().get().getOptions().isEmpty() ? 0 : viewModel.getVoteModel().get().getOptions().size()
                    viewModelVoteModelOptionsJavaUtilListEmptyInt0 = ((viewModelVoteModelOptionsJavaUtilListEmptySize) == (0)) ? (0) : (viewModelVoteModelOptionsJavaUtilListEmptySize);
                    // read viewModel.getVoteModel().get().getOptions().isEmpty() ? 0 : viewModel.getVoteModel().get().getOptions().size() > 0
                    viewModelVoteModelOptionsSizeGreaterThan0 = (viewModelVoteModelOptionsJavaUtilListEmptyInt0) > (0);
                    // read viewModel.getVoteModel().get().getOptions().isEmpty() ? 0 : viewModel.getVoteModel().get().getOptions().size() > 1
                    viewModelVoteModelOptionsSizeGreaterThan1 = (viewModelVoteModelOptionsJavaUtilListEmptyInt0) > (1);
                    // These bits go only into the local dirtyFlags, never into mDirtyFlags, so
                    // they last for this pass alone. 0x40 or 0x20 records whether at least one
                    // option exists, and 0x100 or 0x80 whether at least two do.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelVoteModelOptionsSizeGreaterThan0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // getFromList then reads options 0 and 1 and returns null rather than throwing
                    // for an index past the end. A one-option list therefore gives null for option
                    // 1.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelVoteModelOptionsSizeGreaterThan1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.getVoteModel().get().getOptions().get(1)
                    viewModelVoteModelOptionsInt1 = viewModelVoteModelOptions!=null ? getFromList(viewModelVoteModelOptions, 1) : null;


                    // read viewModel.getVoteModel().get().getOptions().get(0)
                    viewModelVoteModelOptionsInt0 = viewModelVoteModelOptions!=null ? getFromList(viewModelVoteModelOptions, 0) : null;
            }
            // The avatar block runs for bits 0x2, 0x8 and 0x10 and keeps id 1 registered on the
            // current avatar field.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvatar()
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(1, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.getAvatar().get()
                        viewModelAvatar1 = viewModelAvatar.get();
                    }
            }
        }
        // These four strings hold option texts. They stay null unless the branch bits below select
        // them.
        java.lang.String viewModelVoteModelOptionsJavaUtilListEmptyInt0Int0ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOption = null;
        java.lang.String viewModelVoteModelOptionsJavaUtilListEmptyInt0Int0ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOptionViewModelVoteModelOptionsSizeGreaterThan1Int1ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOption1 = null;
        java.lang.String viewModelVoteModelOptionsJavaUtilListEmptyViewModelVoteModelOptionsSizeGreaterThan00ViewModelVoteModelOptionsSizeGreater = null;
        java.lang.String viewModelVoteModelOptionsInt1GetVoteOptionViewModelVoteModelOptionsSizeGreaterThan101ViewModelVoteModelOptionsSizeGreate = null;

        // Option 1's text is read only when bit 0x100 shows at least two options. For example,
        // three options set 0x40 and 0x100 and read options 0 and 1, and this row never shows the
        // third.
        if ((dirtyFlags & 0x100L) != 0) {




                if (viewModelVoteModelOptionsInt1 != null) {
                    // read viewModel.getVoteModel().get().getOptions().get(1).getVoteOption()
                    viewModelVoteModelOptionsInt1GetVoteOptionViewModelVoteModelOptionsSizeGreaterThan101ViewModelVoteModelOptionsSizeGreate = viewModelVoteModelOptionsInt1.getVoteOption();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {




                if (viewModelVoteModelOptionsInt0 != null) {
                    // read viewModel.getVoteModel().get().getOptions().get(0).getVoteOption()
                    viewModelVoteModelOptionsJavaUtilListEmptyViewModelVoteModelOptionsSizeGreaterThan00ViewModelVoteModelOptionsSizeGreater = viewModelVoteModelOptionsInt0.getVoteOption();
                }
        }
        // Each option view gets its option's text when the count allows, otherwise R.string.empty
        // from that view's resources. For example, a single option "A" gives mboundView4 "A" with
        // true for showing, and mboundView5 the empty resource with false.
        if ((dirtyFlags & 0x19L) != 0) {

                // read options size > 0 ? viewModel.getVoteModel().get().getOptions().get(0).getVoteOption() : @string/empty
                viewModelVoteModelOptionsJavaUtilListEmptyInt0Int0ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOption = viewModelVoteModelOptionsSizeGreaterThan0 ? viewModelVoteModelOptionsJavaUtilListEmptyViewModelVoteModelOptionsSizeGreaterThan00ViewModelVoteModelOptionsSizeGreater : mboundView4.getResources().getString(R.string.empty);
                // read options size > 1 ? viewModel.getVoteModel().get().getOptions().get(1).getVoteOption() : @string/empty
                viewModelVoteModelOptionsJavaUtilListEmptyInt0Int0ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOptionViewModelVoteModelOptionsSizeGreaterThan1Int1ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOption1 = viewModelVoteModelOptionsSizeGreaterThan1 ? viewModelVoteModelOptionsInt1GetVoteOptionViewModelVoteModelOptionsSizeGreaterThan101ViewModelVoteModelOptionsSizeGreate : mboundView5.getResources().getString(R.string.empty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The avatar string and the head_def drawable go to loadRoundImage only for avatar,
            // view-model or full-invalidation bits.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyVoiceHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgMyVoiceHead.getContext(), R.drawable.head_def), viewModelAvatar1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only under the full-invalidation bit and stays in
            // place through later rebinds.
            this.mboundView2.setOnClickListener(mCallback159);
        }
        // The theme and both option views' text and visibility refresh together whenever the vote
        // model, the view model or the full bit is set.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVoteModelGetTheme);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelVoteModelOptionsJavaUtilListEmptyInt0Int0ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOption);

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView4, viewModelVoteModelOptionsSizeGreaterThan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVoteModelOptionsJavaUtilListEmptyInt0Int0ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOptionViewModelVoteModelOptionsSizeGreaterThan1Int1ViewModelVoteModelOptionsGetViewModelVoteModelOptionsGetVoteOption1);

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, viewModelVoteModelOptionsSizeGreaterThan1);
        }
    }
    // callback impl
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is ignored because mCallback159 is the only callback, so every click that
        // reaches here goes to onAddressClick. A null listener makes it a no-op.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onAddressClick(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voteModel
        flag 1 (0x2L): viewModel.avatar
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): options size > 0 is false
        flag 6 (0x40L): options size > 0 is true
        flag 7 (0x80L): options size > 1 is false
        flag 8 (0x100L): options size > 1 is true
    flag mapping end*/
}
