/*
 * Binds the transfer screen's views to a TransferViewModel and a click listener, and copies text
 * typed into etAmount back into the view model's transferAmount. Setters and observable-field
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, then updates only the views whose inputs changed. The four observables
 * transferType, transferAmount, avatar and nickName are registered in local field slots 0 to 3,
 * and onFieldChange maps each slot back to its bit. mboundView4 is clickable only while the amount
 * is non-empty, and its clicks reach the listener through _internalCallbackOnClick.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivitySendTransferBindingImpl extends ActivitySendTransferBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bits are 0x1 transferType, 0x2 transferAmount, 0x4 avatar, 0x8 nickName, 0x10 listener, 0x20
     * viewModel and 0x40 full rebind. The field starts with every bit set until the constructor's
     * invalidateAll call resets it to 0x40.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.transferAmount
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // mViewModel is read once into a local so the null check and the write use the same
            // object. With no view model or no transferAmount field, the typed text is dropped.
            com.pelvilin.module_im.redpocket.vm.TransferViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTransferAmount = viewModel.getTransferAmount();
                if (viewModelTransferAmount != null) {
                    viewModelTransferAmount.set(text);
                }
            }
        }
    };

    public ActivitySendTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 5 tagged views into an array indexed 0 to 4. Nothing
        // is looked up by id because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySendTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers, one for each case in
        // onFieldChange. Slot 3 of the view array is the amount EditText passed to the base class.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.etAmount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Marks everything for a first bind, so the views are filled on the next executeBindings
        // pass rather than here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing. 0x40 alone is enough because every update mask in
                // executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set since the last executeBindings is still pending.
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
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.redpocket.vm.TransferViewModel) variable);
        }
        else {
            // Any id other than listener or viewModel is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener has its own bit, but no update mask in executeBindings includes 0x10.
            // This is because the listener is read only when a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.redpocket.vm.TransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every data mask, so a new view model re-reads and re-registers all four
            // observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransferType((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTransferAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransferType(androidx.databinding.ObservableInt ViewModelTransferType, int fieldId) {
        // Only a whole-value notification (BR._all), which is what a set on an ObservableInt or
        // ObservableField sends, marks the field dirty and returns true. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTransferAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that lands while views are being
        // updated then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        java.lang.String viewModelTransferTypeText = null;
        java.lang.String viewModelTransferAmountGet = null;
        androidx.databinding.ObservableInt viewModelTransferType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTransferAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        com.pelvilin.module_im.redpocket.vm.TransferViewModel viewModel = mViewModel;
        java.lang.String viewModelNickNameGet = null;
        java.lang.String viewModelAvatarGet = null;
        int viewModelTransferTypeGetInt = 0;
        boolean viewModelTransferTypeGetIsZero = false;
        boolean viewModelTransferAmountIsEmpty = false;
        boolean viewModelTransferAmountNotEmpty = false;
        android.graphics.drawable.Drawable mboundView4Background = null;

        // 0x6f covers every bit except 0x10, so a listener change alone reads nothing from the
        // view model.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is a full rebind, a new view model or a transferType change. For example, type
            // 0 selects lcim_chat_bottom_transfer and type 2 selects str_pay_money. With no view
            // model the int stays 0, so the first string is used.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transferType
                        viewModelTransferType = viewModel.getTransferType();
                    }
                    // Points slot 0 at the current transferType observable, or at nothing when it
                    // is null, so its later changes arrive in onFieldChange as case 0.
                    updateRegistration(0, viewModelTransferType);


                    if (viewModelTransferType != null) {
                        // read viewModel.transferType.get()
                        viewModelTransferTypeGetInt = viewModelTransferType.get();
                    }


                    // read viewModel.transferType.get() == 0
                    viewModelTransferTypeGetIsZero = (viewModelTransferTypeGetInt) == (0);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelTransferTypeGetIsZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.transferType.get() == 0 ? @string/lcim_chat_bottom_transfer : @string/str_pay_money
                    viewModelTransferTypeText = ((viewModelTransferTypeGetIsZero) ? (mboundView4.getResources().getString(R.string.lcim_chat_bottom_transfer)) : (mboundView4.getResources().getString(R.string.str_pay_money)));
            }

            // An empty or null amount gives the translucent drawable and an unclickable view. An
            // amount of "12" gives the solid drawable and makes the view clickable.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transferAmount
                        viewModelTransferAmount = viewModel.getTransferAmount();
                    }
                    // Slot 1 must be the transferAmount observable, matching case 1 in
                    // onFieldChange.
                    updateRegistration(1, viewModelTransferAmount);


                    if (viewModelTransferAmount != null) {
                        // read viewModel.transferAmount.get()
                        viewModelTransferAmountGet = viewModelTransferAmount.get();
                    }


                    // read TextUtils.isEmpty(viewModel.transferAmount.get())
                    viewModelTransferAmountIsEmpty = android.text.TextUtils.isEmpty(viewModelTransferAmountGet);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelTransferAmountIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.transferAmount.get()) ? @drawable/rectangle_round_theme_4_tran_50 : @drawable/rectangle_round_theme_4
                    mboundView4Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), ((viewModelTransferAmountIsEmpty) ? (R.drawable.rectangle_round_theme_4_tran_50) : (R.drawable.rectangle_round_theme_4)));
                    // read !TextUtils.isEmpty(viewModel.transferAmount.get())
                    viewModelTransferAmountNotEmpty = !viewModelTransferAmountIsEmpty;
            }

            // Avatar and nickName are read only when their own bit, a new view model or a full
            // rebind is set.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(2, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.getNickName();
                    }
                    updateRegistration(3, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.get()
                        viewModelNickNameGet = viewModelNickName.get();
                    }
            }
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged. An amount that
        // came from typing therefore is not written back into etAmount, so the edit does not loop.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelTransferAmountGet);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
            // setOnClick installs the callback and sets clickable from the non-empty test, so an
            // empty amount leaves the view unclickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback38, viewModelTransferAmountNotEmpty);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse listener is attached only on a full rebind (0x40), which no setter or
            // field change sets. That means it is attached once after construction.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Loads the avatar string into mboundView1 with head_def as the fallback drawable. A
            // null avatar is passed on unchanged.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs after the amount block, so mboundView4 gets its text here and its background
            // and click state above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTransferTypeText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener is read at click time, so a listener set after binding takes effect without
        // a rebind. A null listener makes the click a no-op.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0);
        }
    }
}
