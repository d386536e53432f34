/*
 * Drives the request text, the button label and the button click of a friend-request chat item
 * from a ChatMsgItemViewModel and a Listener. The setters and the handlers for the model's two
 * observable fields only set bits in mDirtyFlags and request a rebind. executeBindings snapshots
 * the bits, re-reads the text and the request bean for the sections whose masks match, and updates
 * both TextViews. The click listener is attached on a full invalidation and reads the current
 * listener and model at click time.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;

/**
 * Shows the request text and a button labelled by the request state (applyStatus "1": already
 * friends, the button opens the profile; otherwise it opens the review).
 */
public class ItemChatApplyAddFriendBindingImpl extends ItemChatApplyAddFriendBinding  implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No ids are mapped; the root and both TextViews are found through their binding tags in slots
     * 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemChatApplyAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatApplyAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for viewModel.text and 1 for
        // viewModel.applyAddFriendModel.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // The callback is created before this call, so the first pass, which sees bit 0x10, has a
        // listener ready to set on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit; only it attaches the click listener, and it
                // is part of both section masks.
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
        // Matches the listener and view model ids; any other id returns false.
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
            // Bit 0x4 is in none of the masks tested by executeBindings. The click handler reads
            // mListener when clicked, so a new listener needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of both section masks, so a new view model re-reads its text and its
            // request bean.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelApplyAddFriendModel((androidx.databinding.ObservableField<com.pelvilin.module_im.friend.bean.NewFriendBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // Only BR._all, a change of the whole ObservableField, marks the text dirty. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplyAddFriendModel(androidx.databinding.ObservableField<com.pelvilin.module_im.friend.bean.NewFriendBean> ViewModelApplyAddFriendModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during this pass set new bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.friend.bean.NewFriendBean> viewModelApplyAddFriendModel = null;
        com.pelvilin.module_im.friend.bean.NewFriendBean viewModelApplyAddFriendModelGet = null;
        java.lang.String viewModelApplyAddFriendModelApplyStatus = null;
        boolean viewModelApplyAddFriendModelApplyStatusEquals1 = false;
        java.lang.String viewModelApplyAddFriendModelApplyStatusEquals1MboundView2Text = null;

        // 0x1b is the union of both section masks 0x19 and 0x1a, so a pass with only 0x4 set skips
        // every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 = text | viewModel | all
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    // Re-registers slot 0 on the current model's text field and drops the previous
                    // model's field. With a null model, viewModelTextGet stays null and null is
                    // passed to setText.
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            // 0x1a = applyAddFriendModel | viewModel | all
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applyAddFriendModel
                        viewModelApplyAddFriendModel = viewModel.getApplyAddFriendModel();
                    }
                    updateRegistration(1, viewModelApplyAddFriendModel);


                    if (viewModelApplyAddFriendModel != null) {
                        // read viewModel.applyAddFriendModel.get()
                        viewModelApplyAddFriendModelGet = viewModelApplyAddFriendModel.get();
                    }


                    // A missing bean or a null applyStatus leaves the status null, and
                    // "1".equals(null) is false. Example: applyStatus "1" selects the first label,
                    // while "0", any other value or null selects the second.
                    if (viewModelApplyAddFriendModelGet != null) {
                        // read viewModel.applyAddFriendModel.get().applyStatus
                        viewModelApplyAddFriendModelApplyStatus = viewModelApplyAddFriendModelGet.getApplyStatus();
                    }


                    // read "1".equals(viewModel.applyAddFriendModel.get().applyStatus)
                    viewModelApplyAddFriendModelApplyStatusEquals1 = "1".equals(viewModelApplyAddFriendModelApplyStatus);
                    // read "1".equals(...) ? "查看资料" : "去验证"
                    viewModelApplyAddFriendModelApplyStatusEquals1MboundView2Text = ((viewModelApplyAddFriendModelApplyStatusEquals1) ? ("查看资料") : ("去验证"));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Each view is set under the same mask as its read, so it is touched only when its
            // value was recomputed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback1 is final, so attaching it on full invalidation alone keeps the button
            // wired.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The label follows applyStatus whenever the request bean, the view model or
            // everything is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelApplyAddFriendModelApplyStatusEquals1MboundView2Text);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The model is passed on even when it is null; only a null listener skips the call.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // sourceId is not checked because mCallback1, with id 1, is this binding's only click
            // callback.
            listener.onApplyAddFriend(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.applyAddFriendModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
