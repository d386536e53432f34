/*
 * Binds one chat row for a third-party link share sent by the current user to a
 * ChatMsgItemViewModel and a click Listener. Setters and observable-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads only the view-model properties
 * whose bits are set and pushes them into the views. Each observable it reads is registered under
 * a local id from 0 to 6, so later changes to that value set its bit again. The four click
 * listeners all route to _internalCallbackOnClick, which reads the current listener and view model
 * at click time and dispatches by source id.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;

/**
 * Implements the click-callback Listener so each OnClickListener created here can call back into
 * this binding with its own source id.
 */
public class ItemChatMineThirdShareBindingImpl extends ItemChatMineThirdShareBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts that need separate bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view in this layout is kept only for its id; every captured view is reached
     * through the bindings array by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView checkBox;
    @NonNull
    private final android.widget.TextView thirdAppNameView;
    @NonNull
    private final android.widget.ImageView errorIcon;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView loadingView;
    @NonNull
    private final android.widget.TextView timeClearView;
    @NonNull
    private final android.view.View clickableView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView descView;
    @NonNull
    private final android.widget.ImageView linkThumbView;
    @NonNull
    private final android.widget.ImageView placeholderView;
    @NonNull
    private final android.widget.LinearLayout linkContainer;
    @NonNull
    private final android.widget.ImageView thirdIconView;
    // listeners
    private final OnClickListener mClickListener1;
    private final OnClickListener mClickListener2;
    private final OnClickListener mClickListener3;
    private final OnClickListener mClickListener4;

    public ItemChatMineThirdShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of tagged views the layout is scanned for, so the bindings array holds
        // indices 0 to 14, each cast to its view type below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemChatMineThirdShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local ids 0 to 6 in onFieldChange;
        // bindings[2] and bindings[3] become the base class's public imgHead and llShare.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clearing each view's tag drops the marker that was used to locate it while mapping, so
        // views keep no stale binding tags.
        this.imgHead.setTag(null);
        this.llShare.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.checkBox = (android.widget.ImageView) bindings[1];
        this.checkBox.setTag(null);
        this.thirdAppNameView = (android.widget.TextView) bindings[10];
        this.thirdAppNameView.setTag(null);
        this.errorIcon = (android.widget.ImageView) bindings[11];
        this.errorIcon.setTag(null);
        this.loadingView = (com.pelvilin.app.uiframework.widget.RotateView) bindings[12];
        this.loadingView.setTag(null);
        this.timeClearView = (android.widget.TextView) bindings[13];
        this.timeClearView.setTag(null);
        this.clickableView = (android.view.View) bindings[14];
        this.clickableView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.descView = (android.widget.TextView) bindings[5];
        this.descView.setTag(null);
        this.linkThumbView = (android.widget.ImageView) bindings[6];
        this.linkThumbView.setTag(null);
        this.placeholderView = (android.widget.ImageView) bindings[7];
        this.placeholderView.setTag(null);
        this.linkContainer = (android.widget.LinearLayout) bindings[8];
        this.linkContainer.setTag(null);
        this.thirdIconView = (android.widget.ImageView) bindings[9];
        this.thirdIconView.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mClickListener1 = new OnClickListener(this, 1);
        // Source ids 1 to 4 are the case labels in _internalCallbackOnClick: 1 for llShare, 2 for
        // errorIcon, 3 for loadingView, 4 for clickableView.
        mClickListener2 = new OnClickListener(this, 2);
        mClickListener3 = new OnClickListener(this, 3);
        mClickListener4 = new OnClickListener(this, 4);
        // Replaces the all-ones start value of mDirtyFlags with 0x200 and schedules the first full
        // bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x200 is part of every read mask in
                // executeBindings, so any other pending bits are already covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x80 from setListener, even though that bit alone
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // variable was ignored.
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
            // 0x80 is left out of the 0x37f mask in executeBindings, so a new listener changes no
            // view; the click callbacks pick up mListener when a click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every read mask (0x301 to 0x340), so a new view model makes
            // executeBindings re-read and re-register all seven observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 isMultiChecked, 1
        // timeClearType, 2 thirdShareForwardModel, 3 timeClearSurplusTxt, 4 chatStatus, 5
        // isShowCheckBox, 6 avatar. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelThirdShareForwardModel((androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Observable primitives and fields report a value change as BR._all, so any other field id
        // is ignored and returns false.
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
    /**
     * Bit 0x4 covers every value taken from the share item: the texts, both image URLs, the
     * placeholder and the link container.
     */
    private boolean onChangeViewModelThirdShareForwardModel(androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem> ViewModelThirdShareForwardModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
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
    /**
     * Bit 0x40 drives only the head image load.
     */
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unused in this method; the listener is read again inside _internalCallbackOnClick.
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        boolean viewModelIsMultiCheckedGet = false;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        boolean viewModelTimeClearTypeAtLeastZero = false;
        androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem> viewModelThirdShareForwardModel = null;
        com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem viewModelThirdShareForwardModelGet = null;
        java.lang.String viewModelThirdShareForwardModelTitle = null;
        java.lang.String viewModelThirdShareForwardModelThirdAppName = null;
        java.lang.String viewModelThirdShareForwardModelLinkThumbImg = null;
        java.lang.String viewModelThirdShareForwardModelThirdIconUrl = null;
        java.lang.String viewModelThirdShareForwardModelDesc = null;
        boolean linkThumbImgEmpty = false;
        boolean thirdIconUrlEmpty = false;
        boolean thirdIconUrlNotEmpty = false;
        boolean thirdAppNameNotEmpty = false;
        java.lang.String linkThumbImgUrl = null;
        boolean placeholderVisible = false;
        boolean linkContainerVisible = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusError = false;
        boolean viewModelChatStatusPublish = false;
        int viewModelChatStatusErrorViewVISIBLEViewGONE = 0;
        int viewModelChatStatusPublishViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        boolean viewModelIsShowCheckBoxGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;

        // 0x37f is every source bit except 0x80, so a pass caused only by setListener skips all
        // the reads.
        if ((dirtyFlags & 0x37fL) != 0) {

            // Each mask ORs 0x200 (full invalidate) and 0x100 (new view model) with one property
            // bit; here 0x1 for isMultiChecked makes 0x301.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Registers the observable under id 0, replacing any earlier one; with a null
                    // view model the null value unregisters it.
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

                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeAtLeastZero = (viewModelTimeClearType != null ? viewModelTimeClearType.get() : 0) >= 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdShareForwardModel
                        viewModelThirdShareForwardModel = viewModel.getThirdShareForwardModel();
                    }
                    updateRegistration(2, viewModelThirdShareForwardModel);

                    if (viewModelThirdShareForwardModel != null) {
                        // read viewModel.thirdShareForwardModel.get()
                        viewModelThirdShareForwardModelGet = viewModelThirdShareForwardModel.get();
                    }

                    // With no share item all five strings stay null, so the texts are cleared and
                    // both empty checks below come out true.
                    if (viewModelThirdShareForwardModelGet != null) {
                        // read viewModel.thirdShareForwardModel.get().title
                        viewModelThirdShareForwardModelTitle = viewModelThirdShareForwardModelGet.getTitle();
                        // read viewModel.thirdShareForwardModel.get().thirdAppName
                        viewModelThirdShareForwardModelThirdAppName = viewModelThirdShareForwardModelGet.getThirdAppName();
                        // read viewModel.thirdShareForwardModel.get().linkThumbImg
                        viewModelThirdShareForwardModelLinkThumbImg = viewModelThirdShareForwardModelGet.getLinkThumbImg();
                        // read viewModel.thirdShareForwardModel.get().thirdIconUrl
                        viewModelThirdShareForwardModelThirdIconUrl = viewModelThirdShareForwardModelGet.getThirdIconUrl();
                        // read viewModel.thirdShareForwardModel.get().desc
                        viewModelThirdShareForwardModelDesc = viewModelThirdShareForwardModelGet.getDesc();
                    }

                    // read TextUtils.isEmpty(viewModel.thirdShareForwardModel.get().linkThumbImg)
                    linkThumbImgEmpty = android.text.TextUtils.isEmpty(viewModelThirdShareForwardModelLinkThumbImg);
                    // read TextUtils.isEmpty(viewModel.thirdShareForwardModel.get().thirdIconUrl)
                    thirdIconUrlEmpty = android.text.TextUtils.isEmpty(viewModelThirdShareForwardModelThirdIconUrl);
                // Bits 0x400, 0x800, 0x10000 and 0x20000 record which branch was taken; no later
                // check in this method reads them.
                if((dirtyFlags & 0x304L) != 0) {
                    if(linkThumbImgEmpty) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read !TextUtils.isEmpty(viewModel.thirdShareForwardModel.get().thirdIconUrl)
                    thirdIconUrlNotEmpty = !thirdIconUrlEmpty;
                // When the icon URL is present the container is visible regardless of the app
                // name, so the app-name check is only flagged when the icon URL is empty.
                if((dirtyFlags & 0x304L) != 0) {
                    // 0x40000L marks that the third app name still has to be checked
                    if(thirdIconUrlNotEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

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
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatStatus
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(4, viewModelChatStatus);

                    if (viewModelChatStatus != null) {
                        // read viewModel.chatStatus.get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }

                    // read viewModel.chatStatus == ChatState.ERROR
                    viewModelChatStatusError = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                    // read viewModel.chatStatus == ChatState.PUBLISH
                    viewModelChatStatusPublish = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                // Bits 0x1000 to 0x8000 record the chosen status branches; no later check in this
                // method reads them.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelChatStatusError) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelChatStatusPublish) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.chatStatus == ChatState.ERROR ? View.VISIBLE : View.GONE
                    viewModelChatStatusErrorViewVISIBLEViewGONE = (viewModelChatStatusError) ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.chatStatus == ChatState.PUBLISH ? View.VISIBLE : View.GONE
                    viewModelChatStatusPublishViewVISIBLEViewGONE = (viewModelChatStatusPublish) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(5, viewModelIsShowCheckBox);

                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    // Registers the avatar under id 6 so a later avatar change sets bit 0x40.
                    updateRegistration(6, viewModelAvatar);

                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }
        // The thumbnail falls back to the icon URL; e.g. empty linkThumbImg with a non-empty
        // thirdIconUrl loads the icon into linkThumbView and hides the placeholder.
        if ((dirtyFlags & 0x304L) != 0) {

                // read TextUtils.isEmpty(linkThumbImg) ? thirdIconUrl : linkThumbImg
                linkThumbImgUrl = linkThumbImgEmpty ? viewModelThirdShareForwardModelThirdIconUrl : viewModelThirdShareForwardModelLinkThumbImg;
                // read TextUtils.isEmpty(linkThumbImg) && TextUtils.isEmpty(thirdIconUrl)
                placeholderVisible = linkThumbImgEmpty ? thirdIconUrlEmpty : false;
        }
        // Set only on the empty-icon branch above, so thirdAppNameNotEmpty stays false when the
        // icon URL is present, where its value does not matter.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read !TextUtils.isEmpty(viewModel.thirdShareForwardModel.get().thirdAppName)
                thirdAppNameNotEmpty = !android.text.TextUtils.isEmpty(viewModelThirdShareForwardModelThirdAppName);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                // read !TextUtils.isEmpty(thirdIconUrl) || !TextUtils.isEmpty(thirdAppName)
                linkContainerVisible = thirdIconUrlNotEmpty ? true : thirdAppNameNotEmpty;
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Passes the head_def drawable as the default image for a null or unloaded avatar URL.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        // Only a full invalidate attaches listeners; they are never swapped afterwards because the
        // callbacks read mListener and mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.llShare.setOnClickListener(mClickListener1);
            this.errorIcon.setOnClickListener(mClickListener2);
            this.loadingView.setOnClickListener(mClickListener3);
            this.clickableView.setOnClickListener(mClickListener4);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Selection state and visibility of checkBox are applied in separate blocks, so each
            // updates only when its own observable changes.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.checkBox, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.checkBox, viewModelIsShowCheckBoxGet);
            // clickableView follows the checkbox visibility, so the whole-row click target is
            // active only while the checkboxes are shown.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.clickableView, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdAppNameView, viewModelThirdShareForwardModelThirdAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelThirdShareForwardModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, viewModelThirdShareForwardModelDesc);
            // The 0 passed with each URL is the same value in both image loads.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.setImageUri(this.linkThumbView, linkThumbImgUrl, 0);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.placeholderView, placeholderVisible);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.linkContainer, linkContainerVisible);
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.setImageUri(this.thirdIconView, viewModelThirdShareForwardModelThirdIconUrl, 0);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Error and sending states are exclusive, so at most one of errorIcon and loadingView
            // is visible.
            this.errorIcon.setVisibility(viewModelChatStatusErrorViewVISIBLEViewGONE);
            this.loadingView.setVisibility(viewModelChatStatusPublishViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeClearView, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Visibility comes from timeClearType, not from whether the text is empty.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.timeClearView, viewModelTimeClearTypeAtLeastZero);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // listener != null && viewModel != null
                if (listener != null && viewModel != null) {
                    // read viewModel.thirdShareForwardModel
                    androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem> viewModelThirdShareForwardModel = viewModel.getThirdShareForwardModel();

                    if (viewModelThirdShareForwardModel != null) {
                        // read viewModel.thirdShareForwardModel.get()
                        com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem viewModelThirdShareForwardModelGet = viewModelThirdShareForwardModel.get();

                        if (viewModelThirdShareForwardModelGet != null) {
                            listener.onThirdShareClick(viewModelThirdShareForwardModelGet.getLinkUrl());
                        }
                    }
                }
                break;
            }
            case 2: {
                // listener != null
                if (listener != null) {
                    // Only the listener is checked, so onResendClick can receive a null view
                    // model.
                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
                if (listener != null) {
                    // Tapping the spinner triggers the same resend call as the error icon.
                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 4: {
                // listener != null
                if (listener != null) {
                    // Only the listener is checked here too, so onItemClick can receive a null
                    // view model.
                    listener.onItemClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
