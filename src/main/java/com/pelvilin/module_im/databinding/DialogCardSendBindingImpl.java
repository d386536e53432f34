/*
 * Binds a card-sending dialog layout to a CardSendDialog view model and a click listener, keeping
 * four observable string fields (card name, remark, avatar, nick name) in step with the views.
 * Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and refreshes just the views whose masks match. The
 * remark is two-way: typing in etContent writes back into viewModel.remark, which marks the remark
 * bit again. Clicks on ivClear, tvCancel and tvConfirm go through numbered OnClickListener
 * callbacks into _internalCallbackOnClick, which forwards them to whatever listener is current at
 * click time.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;

/**
 * Acts as its own OnClickListener.Listener, so the three click callbacks created in the
 * constructor report back here with their numeric ids.
 */
public class DialogCardSendBindingImpl extends DialogCardSendBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, mapped to slots 8 to 11 of the
     * bindings array; slots 0 to 7 hold the views that have bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.v_message, 9);
        sViewsWithIds.put(R.id.ll_search, 10);
        sViewsWithIds.put(R.id.v_btnDivider, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 to mboundView3 are bound views reachable only through these private fields:
     * mboundView1 gets the avatar, mboundView2 the nick name and mboundView3 the card name.
     */
    @NonNull
    private final com.pelvilin.android.widght.GroupAvatarFrameView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the inflated tree once and collects 12 views: tagged views land at their
     * tag index, and id-only views land at the indices from sViewsWithIds.
     */
    public DialogCardSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogCardSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching the local
        // field ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each bound view's binding tag from the layout is cleared once mapBindings has located
        // it.
        this.etContent.setTag(null);
        this.ivClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelvilin.android.widght.GroupAvatarFrameView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 3);
        mCallback146 = new OnClickListener(this, 1);
        mCallback147 = new OnClickListener(this, 2);
        // Schedules the first pass; until it runs, the views show no view model data and do not
        // react to clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 alone triggers a full pass, because every mask tested in
                // executeBindings (0x6f, 0x61, 0x62, 0x64, 0x68 and 0x40) includes it. It also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x10, which no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // for listener or viewModel fails at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.dialog.CardSendDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is outside every mask in executeBindings, so no view is redrawn. The click cases
     * read mListener at the moment of the click, so the new listener applies from the next click
     * on.
     */
    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every view model mask, so a new view model re-reads and re-registers all four
     * fields. Passing null binds null texts and a null avatar, and false for ivClear.
     */
    public void setViewModel(@Nullable com.pelvilin.module_im.dialog.CardSendDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so cases 0 to 3
        // must stay aligned with those calls and with the low four dirty bits.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardName(androidx.databinding.ObservableField<java.lang.String> ViewModelCardName, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true tells the
        // caller a rebind is needed; returning false leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        java.lang.String viewModelRemarkGet3 = null;
        com.pelvilin.module_im.dialog.CardSendDialog viewModel = mViewModel;
        java.lang.String viewModelCardNameGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        java.lang.String viewModelNickNameGet = null;
        boolean viewModelRemarkIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardName = null;
        java.lang.String viewModelAvatarGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;

        // 0x6f is every bit except 0x10, so a listener change alone skips all view model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


                // Example: a cardName change sets 0x1, which matches 0x61 here and again at the
                // card name text below, but none of the remark, avatar or nick name masks.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cardName
                            viewModelCardName = viewModel.getCardName();
                        }
                        // Registering under id 0 routes later changes of this field to
                        // onFieldChange case 0. It is redone on each matching pass, so it follows
                        // whichever field object the current view model returns.
                        updateRegistration(0, viewModelCardName);


                        if (viewModelCardName != null) {
                            // read viewModel.cardName.get()
                            viewModelCardNameGet1 = viewModelCardName.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.remark
                            viewModelRemark = viewModel.getRemark();
                        }
                        updateRegistration(1, viewModelRemark);


                        if (viewModelRemark != null) {
                            // read viewModel.remark.get()
                            viewModelRemarkGet3 = viewModelRemark.get();
                        }


                    // True when the remark holds text and false when it is null or empty; this
                    // value is what onShowBinding receives for ivClear. For example, remark "hi"
                    // gives true and "" gives false.
                    viewModelRemarkIsEmpty = (android.text.TextUtils.isEmpty(viewModelRemarkGet3)) ? false: true;
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.getAvatar();
                        }
                        updateRegistration(2, viewModelAvatar);


                        if (viewModelAvatar != null) {
                            // read viewModel.avatar.get()
                            viewModelAvatarGet1 = viewModelAvatar.get();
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
        // etContent's text and the ivClear flag both come from the remark, so they refresh
        // together under the remark mask 0x62.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelRemarkGet3);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.ivClear, viewModelRemarkIsEmpty);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The text watcher and click listeners are attached only on a full pass.
            // etContentandroidTextAttrChanged carries user edits back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.ivClear.setOnClickListener(mCallback146);
            this.tvCancel.setOnClickListener(mCallback147);
            this.tvConfirm.setOnClickListener(mCallback148);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setGroupAvatar(viewModelAvatarGet1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCardNameGet1);
        }
    }
    // callbacks
    private final OnClickListener mCallback148;
    private final OnClickListener mCallback146;
    private final OnClickListener mCallback147;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etContent: it reads the current text and sets it into
        // viewModel.remark, and does nothing when the view model or its remark field is null. A
        // set on the registered remark field marks bit 0x2, so the next pass also re-evaluates
        // ivClear.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // androidx.databinding.ObservableField<java.lang.String> viewModel.remark
            androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelvilin.module_im.dialog.CardSendDialog viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelRemark = viewModel.getRemark();

                boolean viewModelRemarkJavaLangObjectNull = false;



                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    viewModelRemark.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three ids forward the clicked view to the same listener, which must tell ivClear,
        // tvCancel and tvConfirm apart by that view. While no listener is set, clicks are dropped.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardName
        flag 1 (0x2L): viewModel.remark
        flag 2 (0x4L): viewModel.avatar
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
