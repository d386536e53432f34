/*
 * Binds a chat item layout for a received transfer to a ChatMsgItemViewModel and a click Listener,
 * keeping six observable view-model fields in sync with seven mapped views. Setters and observable
 * callbacks only set bits in the shared mDirtyFlags mask under the instance lock and request a
 * rebind. executeBindings later takes and clears that mask and pushes only the affected values
 * into the views. Bits 0x1 to 0x20 track isMultiChecked, timeClearType, isShowCheckBox, avatar,
 * timeClearSurplusTxt and transferModel; 0x40 tracks the listener, 0x80 the view model and 0x100 a
 * full refresh. Two click callbacks forward taps to the listener, which they read at click time.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;

public class ItemChatMineReceiveTranferBindingImpl extends ItemChatMineReceiveTranferBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    private final View.OnClickListener mCallback47;
    /**
     * The ids given to these callbacks in the constructor are what _internalCallbackOnClick
     * switches on: id 1 (this field) belongs to llRedPacket and id 2 (mCallback47) belongs to
     * mboundView6.
     */
    private final View.OnClickListener mCallback46;

    public ItemChatMineReceiveTranferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven views of the layout into an array indexed 0 to 6, which
        // the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatMineReceiveTranferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the localFieldId values 0 to 5 used by
        // updateRegistration and onFieldChange; array entries 2 and 3 become the superclass fields
        // imgMyVoiceHead and llRedPacket.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each mapped view has its tag cleared once it has been picked out, and the root is then
        // tagged so that a later bind on the same view can find this binding.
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
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        mCallback46 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the field's initial all-ones value with
                // only the full-refresh bit; every mask tested in executeBindings contains 0x100,
                // so the next pass recomputes every view and attaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including one raised by an observable between
            // passes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener and viewModel ids are accepted; any other id leaves the binding
        // untouched and returns false.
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
            // Bit 0x40 is in no mask tested in executeBindings, so a new listener updates no view;
            // the click callbacks pick up mListener when a tap happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so setting a new view model, or null, makes the next pass
            // reread all six observables and move their registrations to the new instances.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets dirty bit 1 << n;
        // for example, a change on transferModel (slot 5) sets 0x20. Unknown slots return false
        // and request nothing.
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
                return onChangeViewModelTransferModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit; returning true tells the base
        // class a rebind is needed, while any other field id is ignored.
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
    private boolean onChangeViewModelTransferModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> ViewModelTransferModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock before any reads. A change that
            // arrives while views are being updated then sets a fresh bit and is handled by the
            // next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        int viewModelTimeClearTypeGet = 0;
        boolean viewModelIsMultiCheckedGetBoolean0 = false;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        boolean viewModelIsShowCheckBoxGetBoolean0 = false;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        boolean viewModelTimeClearTypeGetInt0 = false;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        java.lang.String javaLangStringFormatViewModelTransferModelGetPocketAmountDoubleStrTransferAmount2fArgs = null;
        double viewModelTransferModelGetPocketAmountDouble = 0.0;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        com.pelvilin.module_im.leancloud.entity.RedPocketModel viewModelTransferModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.RedPocketModel> viewModelTransferModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;

        // 0x1bf is every bit except the listener's 0x40, so all view-model reads below are skipped
        // when only the listener changed.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each block follows one pattern: fetch the observable if viewModel is non-null,
            // register it in its slot (passing null when absent), then read its value, keeping the
            // default false, 0 or null when either is missing.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked()
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    updateRegistration(0, viewModelIsMultiChecked);


                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked().get()
                        viewModelIsMultiCheckedGetBoolean0 = viewModelIsMultiChecked.get();
                    }
                }
            // The value becomes a visibility flag: a timeClearType of 0 or more shows mboundView5
            // and -1 hides it. With no view model or no observable the value stays 0, so 0 >= 0
            // still shows the view.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                    }


                    // read ViewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeGetInt0 = (viewModelTimeClearTypeGet) >= (0);
                }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(2, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBoxGetBoolean0 = viewModelIsShowCheckBox.get();
                    }
                }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(3, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
                }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearSurplusTxt
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(4, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
                }
            // With no transferModel value the amount stays 0.0 and is still formatted through
            // str_transfer_amount_2f, so mboundView4 gets formatted text whenever this block runs,
            // even with no view model.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transferModel
                        viewModelTransferModel = viewModel.getTransferModel();
                    }
                    updateRegistration(5, viewModelTransferModel);


                    if (viewModelTransferModel != null) {
                        // read viewModel.transferModel.get()
                        viewModelTransferModelGet = viewModelTransferModel.get();
                    }


                    if (viewModelTransferModelGet != null) {
                        // read viewModel.transferModel.get().getPocketAmount()
                        viewModelTransferModelGetPocketAmountDouble = viewModelTransferModelGet.getPocketAmount();
                    }
                    // read @string/str_transfer_amount_2f
                    javaLangStringFormatViewModelTransferModelGetPocketAmountDoubleStrTransferAmount2fArgs = mboundView4.getResources().getString(R.string.str_transfer_amount_2f, viewModelTransferModelGetPocketAmountDouble);
                }
        }
        // The round-image loader receives the head_def drawable, fetched through
        // AppCompatResources, together with the avatar string, which is null when there is no view
        // model or no avatar value.
        if ((dirtyFlags & 0x188L) != 0) {

            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyVoiceHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgMyVoiceHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        // The callback objects never change, so they are attached only on a full refresh; a later
        // listener swap needs no re-attachment because the callbacks read mListener at tap time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.llRedPacket.setOnClickListener(mCallback46);
            this.mboundView6.setOnClickListener(mCallback47);
        }
        // mboundView1 takes two bindings, onSelectBinding from isMultiChecked here and
        // onShowBinding from isShowCheckBox below; that same isShowCheckBox value also goes to
        // mboundView6, the view that fires onItemClick.
        if ((dirtyFlags & 0x181L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGetBoolean0);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGetBoolean0);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, viewModelIsShowCheckBoxGetBoolean0);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringFormatViewModelTransferModelGetPocketAmountDoubleStrTransferAmount2fArgs);
        }
        // The remaining-time text and its visibility are handled separately: the text follows bit
        // 0x10, while the visibility check on timeClearType follows bit 0x2.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, viewModelTimeClearTypeGetInt0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.onTransferClick(viewModel)
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // listener.onItemClick(viewModel)
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener2 = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Both listener copies hold the same mListener read once per tap, and the current
        // mViewModel is passed even when null. A null listener makes the tap do nothing; source 1
        // (llRedPacket) calls onTransferClick, source 2 (mboundView6) calls onItemClick, and other
        // ids are ignored.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onTransferClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener2) != (null);
                if (listenerJavaLangObjectNull) {




                    listener2.onItemClick(viewModel);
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
        flag 5 (0x20L): viewModel.transferModel
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
