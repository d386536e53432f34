/*
 * Binds one chat row that shows a transfer received from another user to a ChatMsgItemViewModel
 * and a click listener. Setters and observable change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, then refreshes only the
 * views whose mask overlaps them, following the flag mapping at the bottom. Seven observables of
 * the view model are tracked under local ids 0 to 6, matching the cases in onFieldChange. Clicks
 * on the avatar, the transfer block and the whole-item overlay all pass through
 * _internalCallbackOnClick, which reads the current listener and view model at click time.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatOtherReceiveTranferBindingImpl extends ItemChatOtherReceiveTranferBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings collects
     * just the tagged views into the bindings array.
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
    private final android.widget.FrameLayout frameContent;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView tvTransferAmount;
    @NonNull
    private final android.widget.TextView tvTimeClear;
    @NonNull
    private final android.view.View viewItemClick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemChatOtherReceiveTranferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 given to mapBindings is the size of the bindings array, indices 0 to 7, which the
        // private constructor reads back one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherReceiveTranferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, ids 0 to 6; indices 2 and 4 go to the base
        // class as ivAvatar and llRedPacket.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Tags are cleared once the views are mapped, and setRootTag then ties the root view to
        // this binding instance.
        this.ivAvatar.setTag(null);
        this.llRedPacket.setTag(null);
        this.frameContent = (android.widget.FrameLayout) bindings[0];
        this.frameContent.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTransferAmount = (android.widget.TextView) bindings[5];
        this.tvTransferAmount.setTag(null);
        this.tvTimeClear = (android.widget.TextView) bindings[6];
        this.tvTimeClear.setTag(null);
        this.viewItemClick = (android.view.View) bindings[7];
        this.viewItemClick.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Forces the first full bind: 0x200 lies inside every mask tested in executeBindings, so
        // all views are filled and the click listeners attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x200 alone already satisfies every
                // mask, so any older bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable belongs elsewhere. A value
        // of the wrong type throws ClassCastException from the cast.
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
            // Bit 0x80 lies outside 0x37f and no view block tests it, so a new listener alone
            // changes no view. Clicks still pick it up because each callback reads mListener when
            // it fires.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 lies in every per-view mask, so swapping the view model re-reads all seven
            // observables and moves their registrations to the new instance.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings; any other id
        // returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTransferModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only whole-value notifications (BR._all, which ObservableBoolean.set sends) mark the
        // field. Returning true asks the base class to schedule a rebind.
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
    private boolean onChangeViewModelConversationType(androidx.databinding.ObservableInt ViewModelConversationType, int fieldId) {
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
     * Sets 0x40, which re-reads the transfer model and reformats the amount text while leaving the
     * other views untouched.
     */
    private boolean onChangeViewModelTransferModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> ViewModelTransferModel, int fieldId) {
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
        // Flags are copied and cleared under the same lock the setters use. A change arriving
        // during this pass therefore sets fresh bits and is handled by the next rebind rather than
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTransferModelPocketAmountTvTransferAmountAndroidStringStrTransferAmount2f = null;
        boolean viewModelIsMultiChecked = false;
        int viewModelTimeClearType = 0;
        boolean viewModelTimeClearTypeGet0 = false;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        java.lang.String viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelUserNickname = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        boolean viewModelIsShowCheckBox = false;
        java.lang.String viewModelAvatar = null;
        com.pelvilin.module_im.leancloud.entity.RedPocketModel viewModelTransferModelGet = null;
        double viewModelTransferModelPocketAmount = 0.0;
        int conversationType = 0;
        boolean conversationType1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt1 = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked1 = null;
        androidx.databinding.ObservableInt viewModelTimeClearType1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox1 = null;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar1 = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> viewModelTransferModel1 = null;

        // 0x37f covers every bit except 0x80, so all view-model reads are skipped when only the
        // listener changed.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block tests its own bit plus 0x100 and 0x200, so it runs when its observable
            // fired, when the view model was replaced, or after invalidateAll. For example, flags
            // of 0x10 run only the avatar read here and the avatar load below.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked1 = viewModel.isMultiChecked();
                    }
                    // Points local field 0 at the current observable and drops the previous one.
                    // With a null view model it registers null, so the old model's observable no
                    // longer triggers rebinds.
                    updateRegistration(0, viewModelIsMultiChecked1);


                    if (viewModelIsMultiChecked1 != null) {
                        // read viewModel.isMultiChecked.get()
                        viewModelIsMultiChecked = viewModelIsMultiChecked1.get();
                    }
            }
            // A null view model or observable leaves the type at 0, so the >= 0 test yields true
            // for tvTimeClear. Only a negative type, such as -1, yields false.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType1 = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType1);


                    if (viewModelTimeClearType1 != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearType = viewModelTimeClearType1.get();
                    }
                // read viewModel.timeClearType.get() >= 0
                viewModelTimeClearTypeGet0 = (viewModelTimeClearType) >= (0);
            }
            // userNickname is read as a plain value with no registration. It is therefore
            // refreshed only when the view model is set or on invalidateAll, under mask 0x300.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNickname
                        viewModelUserNickname = viewModel.getUserNickname();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox1 = viewModel.isShowCheckBox();
                    }
                    updateRegistration(2, viewModelIsShowCheckBox1);


                    if (viewModelIsShowCheckBox1 != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBox = viewModelIsShowCheckBox1.get();
                    }
            }
            // A conversation type of 1 is the only value that gives true for mboundView3. A null
            // view model or observable leaves 0, and so false.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversationType
                        viewModelConversationType = viewModel.getConversationType();
                    }
                    updateRegistration(3, viewModelConversationType);


                    if (viewModelConversationType != null) {
                        // read viewModel.conversationType.get()
                        conversationType = viewModelConversationType.get();
                    }
                // read viewModel.conversationType.get() == 1
                conversationType1 = (conversationType) == (1);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar1 = viewModel.getAvatar();
                    }
                    updateRegistration(4, viewModelAvatar1);


                    if (viewModelAvatar1 != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatar = viewModelAvatar1.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearSurplusTxt
                        viewModelTimeClearSurplusTxt1 = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(5, viewModelTimeClearSurplusTxt1);


                    if (viewModelTimeClearSurplusTxt1 != null) {
                        // read viewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxt = viewModelTimeClearSurplusTxt1.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transferModel
                        viewModelTransferModel1 = viewModel.getTransferModel();
                    }
                    updateRegistration(6, viewModelTransferModel1);


                    if (viewModelTransferModel1 != null) {
                        // read viewModel.transferModel.get()
                        viewModelTransferModelGet = viewModelTransferModel1.get();
                    }


                    // A missing transfer model leaves the amount at 0.0, which is still passed to
                    // the format string, so the amount text is never null.
                    if (viewModelTransferModelGet != null) {
                        // read viewModel.transferModel.get().getPocketAmount()
                        viewModelTransferModelPocketAmount = viewModelTransferModelGet.getPocketAmount();
                    }


                    // read @string/str_transfer_amount_2f
                    viewModelTransferModelPocketAmountTvTransferAmountAndroidStringStrTransferAmount2f = tvTransferAmount.getResources().getString(R.string.str_transfer_amount_2f, viewModelTransferModelPocketAmount);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only when 0x200 is set, that is on invalidateAll. Ordinary
            // rebinds leave them in place.
            this.ivAvatar.setOnClickListener(mCallback7);
            this.llRedPacket.setOnClickListener(mCallback8);
            this.viewItemClick.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // head_def is passed to loadRoundImage alongside the avatar string, which may be null
            // when the view model or the observable is missing.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.head_def), viewModelAvatar);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // mboundView1 gets its checked state here under 0x301 and its show state just below
            // under 0x304, each refreshed independently.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiChecked);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The same isShowCheckBox value drives both mboundView1 and the overlay viewItemClick,
            // so the two always change together.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBox);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.viewItemClick, viewModelIsShowCheckBox);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, conversationType1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferAmount, viewModelTransferModelPocketAmountTvTransferAmountAndroidStringStrTransferAmount2f);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeClear, viewModelTimeClearSurplusTxt);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Runs under 0x302, separately from the text set above under 0x320, so a type change
            // alone does not rewrite the remaining-time text.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.tvTimeClear, viewModelTimeClearTypeGet0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mListener and mViewModel into locals before the null check, so a
        // concurrent setter cannot clear the listener between the check and the call. Without a
        // listener the click is ignored, and the view model passed on may itself be null.
        switch(sourceId) {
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



                    // Reached from viewItemClick, registered with source id 3.
                    listener.onItemClick(viewModel);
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



                    listener.onTransferClick(viewModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onAvatarClick(viewModel);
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
        flag 3 (0x8L): viewModel.conversationType
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel.timeClearSurplusTxt
        flag 6 (0x40L): viewModel.transferModel
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
