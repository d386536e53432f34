/*
 * Binds one chat row that shows a location message from the current user to its
 * ChatMsgItemViewModel and click Listener. The constructor looks up the row's views, clears their
 * tags and creates four click forwarders, each of which calls back into _internalCallbackOnClick
 * with an id from 1 to 4. Setters and observable-change handlers only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes a copy of those bits and clears them, re-reads
 * only the view-model fields whose bits are set, re-registers their observables and writes the
 * values into the views. mDirtyFlags is the only shared state, and each read or write of it
 * happens inside synchronized(this).
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the callback Listener so that the four OnClickListener forwarders built in the
 * constructor can send clicks back to this binding, tagged with their id.
 */
public class ItemChatMineAddressBindingImpl extends ItemChatMineAddressBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings has nothing to merge.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that take part in no binding expression but are still looked up by id:
     * ll_position goes to slot 10 and map to slot 11, and the private constructor passes those
     * slots to the superclass as the card and map views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_position, 10);
        sViewsWithIds.put(R.id.map, 11);
    }
    /**
     * The number in each mboundView name is its index in the bindings array that mapBindings
     * fills.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Each callback carries a fixed source id: mCallback39 is 1 (llAddress), mCallback40 is 2
     * (mboundView6), mCallback41 is 3 (mboundView7) and mCallback42 is 4 (mboundView9).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * 12 is the size of the bindings array, one slot for each view index from 0 to 11.
     */
    public ItemChatMineAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemChatMineAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots the base class tracks, matching cases 0 to 6 in
        // onFieldChange; bindings[2] and bindings[5] become imgHead and llAddress.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.amap.api.maps2d.MapView) bindings[11]
            );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.imgHead.setTag(null);
        this.llAddress.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks exist, because the first executeBindings attaches them under
        // flag 0x200, the only bit invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Has no child bindings to check, so any dirty bit at all means a rebind is pending.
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

    /**
     * Sets 0x80, which no mask in executeBindings includes, so views are not rebound for a new
     * listener alone. That is not needed, because _internalCallbackOnClick reads mListener at the
     * moment of each click.
     */
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Sets 0x100, which every view-model mask (0x301 to 0x340) contains, so a new view model
     * re-reads all seven observables and moves their registrations to it.
     */
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAddressModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.AddressModel>) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all counts, and it marks bit 0x1. Each handler below follows
     * the same rule and marks bit 1 << slot, from 0x2 up to 0x40.
     */
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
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
    /**
     * Marking 0x8 makes the next pass re-read both the location title and the location description
     * from the new address model.
     */
    private boolean onChangeViewModelAddressModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.AddressModel> ViewModelAddressModel, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what the views receive when viewModel or one of its
        // observables is null.
        boolean viewModelTimeClearTypeInt0 = false;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        com.pelvilin.module_im.leancloud.entity.AddressModel viewModelAddressModelGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.AddressModel> viewModelAddressModel = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelTimeClearTypeInt02 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelAddressModelLocationDesc = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        boolean viewModelChatStatusErrorViewModelChatStatusPublish = false;
        boolean viewModelIsMultiCheckedGet = false;
        boolean viewModelChatStatusErrorViewModelChatStatusPublish0 = false;
        boolean viewModelIsShowCheckBoxGet = false;
        int viewModelChatStatusErrorViewModelChatStatusPublish1 = 0;
        int viewModelChatStatusErrorViewModelChatStatusPublishViewModelCh = 0;
        java.lang.String viewModelAddressModelLocationTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;

        // 0x37f covers bits 0 to 6 plus 0x100 and 0x200. A change to the listener alone (0x80)
        // skips every read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Example: when only isMultiChecked changes, the bits are 0x1. That matches 0x301 here
            // and in the mboundView1 selection block below, and no other block runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Points slot 0 at the current observable, or detaches it when the observable
                    // is null, so the observable of a replaced view model no longer triggers
                    // rebinds here.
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


                    // With no view model or a null observable the value stays 0. Then 0 >= 0 is
                    // true and mboundView8 is shown; a value of -1 gives false and hides it.
                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearTypeInt02 = viewModelTimeClearType.get();
                    }


                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeInt0 = (viewModelTimeClearTypeInt02) >= (0);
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
                        // read viewModel.addressModel
                        viewModelAddressModel = viewModel.getAddressModel();
                    }
                    updateRegistration(3, viewModelAddressModel);


                    if (viewModelAddressModel != null) {
                        // read viewModel.addressModel.get()
                        viewModelAddressModelGet = viewModelAddressModel.get();
                    }


                    // With no address model both strings stay null, and both text views receive
                    // null text.
                    if (viewModelAddressModelGet != null) {
                        // read viewModel.addressModel.get().getLocationDesc()
                        viewModelAddressModelLocationDesc = viewModelAddressModelGet.getLocationDesc();
                        // read viewModel.addressModel.get().getLocationTitle()
                        viewModelAddressModelLocationTitle = viewModelAddressModelGet.getLocationTitle();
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
                        viewModelAvatarGet = viewModelAvatar.get();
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
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
            }
            // A null status matches neither ERROR nor PUBLISH, so both mboundView6 and mboundView7
            // get GONE.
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
                    viewModelChatStatusErrorViewModelChatStatusPublish = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                    // read viewModel.chatStatus.get() == ChatState.PUBLISH
                    viewModelChatStatusErrorViewModelChatStatusPublish0 = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusErrorViewModelChatStatusPublish) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelChatStatusErrorViewModelChatStatusPublish0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
                    viewModelChatStatusErrorViewModelChatStatusPublish1 = ((viewModelChatStatusErrorViewModelChatStatusPublish) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
                    viewModelChatStatusErrorViewModelChatStatusPublishViewModelCh = ((viewModelChatStatusErrorViewModelChatStatusPublish0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Passes imgHead, the head_def drawable and the avatar string to the rounded-image
        // adapter. It runs when the avatar, the view model or everything is invalidated.
        if ((dirtyFlags & 0x310L) != 0) {

            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        // Runs only while 0x200 is set, which happens after invalidateAll. The callbacks are
        // final, so attaching them once is enough.
        if ((dirtyFlags & 0x200L) != 0) {

            this.llAddress.setOnClickListener(mCallback39);
            this.mboundView6.setOnClickListener(mCallback40);
            this.mboundView7.setOnClickListener(mCallback41);
            this.mboundView9.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // mboundView1 is driven by two fields: its selection follows isMultiChecked here, and
            // its visibility follows isShowCheckBox in the next block.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // mboundView9 is shown and hidden together with the checkbox.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAddressModelLocationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAddressModelLocationDesc);
        }
        // ERROR shows mboundView6 and PUBLISH shows mboundView7. Any other status hides both, and
        // a single status can never show both.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView6.setVisibility(viewModelChatStatusErrorViewModelChatStatusPublish1);
            this.mboundView7.setVisibility(viewModelChatStatusErrorViewModelChatStatusPublishViewModelCh);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelTimeClearTypeInt0);
        }
    }
    /**
     * Receives clicks from the four forwarders by source id. It reads mViewModel and mListener
     * into locals once, passes the view model on even when it is null, and drops the click when no
     * listener is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from llAddress.
            case 1: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onAddressClick(viewModel);
                }
                break;
            }
            // Id 4 comes from mboundView9, the view that is visible together with the checkbox.
            case 4: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onItemClick(viewModel);
                }
                break;
            }
            // Id 2 comes from mboundView6, which is visible only when the status is ERROR.
            case 2: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onResendClick(viewModel);
                }
                break;
            }
            // Id 3 comes from mboundView7, which is visible only when the status is PUBLISH; it
            // calls the same onResendClick as id 2.
            case 3: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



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
        flag 0 (0x1L): viewModel.isMultiChecked
        flag 1 (0x2L): viewModel.timeClearType
        flag 2 (0x4L): viewModel.isShowCheckBox
        flag 3 (0x8L): viewModel.addressModel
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
