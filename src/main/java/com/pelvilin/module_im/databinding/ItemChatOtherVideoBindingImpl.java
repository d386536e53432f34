/*
 * Keeps a chat row for another user's video message in step with a ChatMsgItemViewModel and a
 * click Listener. Six observable fields of the view model are registered under local ids 0 to 5. A
 * change to any of them, a new view model or listener, or a full invalidation sets a bit in
 * mDirtyFlags. executeBindings takes and clears those bits under the object lock, re-reads only
 * the values whose mask matches, and pushes them into the avatar, check view, nickname, timer text
 * and item views. All three clicks reach one dispatcher, _internalCallbackOnClick, which reads the
 * current listener at click time.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implementing the callback Listener interface lets the three OnClickListener instances below send
 * their clicks back into this object with their own source number.
 */
public class ItemChatOtherVideoBindingImpl extends ItemChatOtherVideoBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.ll_video is found by its id and lands in slot 7 of the bindings array. The other
        // slots, 0 to 6, are filled by mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.ll_video, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * The number given to each of these listeners in the constructor (1, 2 or 3) comes back as
     * sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;

    public ItemChatOtherVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array (indices 0 to 7) from the root view. The private
        // constructor then casts each slot to its view type, so slot numbers here, in
        // sViewsWithIds and in the layout must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of observable local fields, matching the ids 0 to 5 used by
        // updateRegistration and onFieldChange. Slots 2, 7 and 4 go to the base class as its view
        // fields.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.pelvilin.app.uiframework.util.image.CornerImageView) bindings[4]
            );
        // Each located view has its tag cleared after the lookup in mapBindings. setRootTag then
        // ties the root view to this binding.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.videoPic.setTag(null);
        setRootTag(root);
        // listeners
        mCallback150 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Source numbers map to views in executeBindings: 1 is ivAvatar, 2 is videoPic and 3 is
        // mboundView6.
        mCallback149 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback151 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        // This schedules the first full bind; without it the views would keep their layout
        // defaults until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, replacing the field's all-ones starting value. Every view
                // mask in executeBindings includes 0x100, so this bit alone re-reads every value.
                // It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the listener bit 0x40, even though no
            // view update depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than listener and viewModel returns false, so a caller setting
        // variables by id learns this layout has no such variable.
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
            // Bit 0x40 appears in none of the masks in executeBindings. The listener is never
            // copied into a view but is read from mListener when a click happens, so replacing it
            // changes click handling without redrawing anything.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view mask, so a new view model, or null, re-reads and
            // re-registers all six observables. It also refreshes the nickname, which only this
            // bit and 0x100 cover.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, 0 to 5, and each case casts the
        // object to the type registered under that id. Returning true lets the base class schedule
        // a rebind, while an unknown id returns false.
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
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a BR._all notification marks the field dirty. Any other field id returns false,
        // leaving the flags unchanged and requesting no rebind.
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
    /**
     * Bit 0x10 matches only masks 0x1bf and 0x190, so a new avatar string reloads the avatar image
     * and touches no other view.
     */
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated therefore sets a fresh bit for the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // The view model is copied once, so the whole pass reads from one object even if
        // setViewModel runs meanwhile.
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // Every value starts at its default (null, false or 0), and the views receive these
        // defaults when viewModel or an observable is null. For example, a null view model gives
        // conversation type 0, so mboundView3 gets false for showing. It also gives time-clear
        // type 0, so mboundView5 gets true.
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        java.lang.String viewModelUserNickname = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        boolean viewModelConversationTypeBoolean1 = false;
        boolean viewModelTimeClearTypeLessThan0 = false;
        boolean viewModelIsShowCheckBoxBoolean = false;
        java.lang.String viewModelTimeClearSurplusTxt = null;
        boolean viewModelIsMultiCheckedBoolean = false;
        java.lang.String viewModelAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt1 = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        int viewModelTimeClearTypeInt0 = 0;
        int viewModelConversationType1 = 0;

        // Mask 0x1bf covers every bit except the listener bit 0x40, so a change to the listener
        // alone skips all reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each block's mask is its field's own bit plus 0x80 and 0x100. For example, 0x181 is
            // isMultiChecked (0x1), viewModel (0x80) and full invalidation (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked()
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // updateRegistration ties this observable to local id 0, replacing whatever
                    // was registered there, so its later changes reach onFieldChange as case 0.
                    // With a null view model it is called with null and nothing stays observed
                    // under that id.
                    updateRegistration(0, viewModelIsMultiChecked);


                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked().get()
                        viewModelIsMultiCheckedBoolean = viewModelIsMultiChecked.get();
                    }
            }
            // For mboundView5 the flag passed on is true when the type is 0 or more. For example,
            // -1 gives false, while 0 and 3 give true.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeClearType()
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.getTimeClearType().get()
                        viewModelTimeClearTypeInt0 = viewModelTimeClearType.get();
                    }


                    // read (viewModel.getTimeClearType().get()) >= (0)
                    viewModelTimeClearTypeLessThan0 = (viewModelTimeClearTypeInt0) >= (0);
            }
            // The nickname is a plain String, not an observable, so nothing is registered for it.
            // It changes on screen only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserNickname()
                        viewModelUserNickname = viewModel.getUserNickname();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox()
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(2, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox().get()
                        viewModelIsShowCheckBoxBoolean = viewModelIsShowCheckBox.get();
                    }
            }
            // The flag for mboundView3 is true only when the conversation type equals 1; for
            // example, 0 or 2 give false.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getConversationType()
                        viewModelConversationType = viewModel.getConversationType();
                    }
                    updateRegistration(3, viewModelConversationType);


                    if (viewModelConversationType != null) {
                        // read viewModel.getConversationType().get()
                        viewModelConversationType1 = viewModelConversationType.get();
                    }


                    // read (viewModel.getConversationType().get()) == (1)
                    viewModelConversationTypeBoolean1 = (viewModelConversationType1) == (1);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvatar()
                        viewModelAvatar1 = viewModel.getAvatar();
                    }
                    updateRegistration(4, viewModelAvatar1);


                    if (viewModelAvatar1 != null) {
                        // read viewModel.getAvatar().get()
                        viewModelAvatar = viewModelAvatar1.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeClearSurplusTxt()
                        viewModelTimeClearSurplusTxt1 = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(5, viewModelTimeClearSurplusTxt1);


                    if (viewModelTimeClearSurplusTxt1 != null) {
                        // read viewModel.getTimeClearSurplusTxt().get()
                        viewModelTimeClearSurplusTxt = viewModelTimeClearSurplusTxt1.get();
                    }
            }
        }
        // Listeners are attached only under the full-invalidation bit, which the constructor
        // triggers. The same listener objects then stay on the views through later rebinds.
        if ((dirtyFlags & 0x100L) != 0) {
            this.ivAvatar.setOnClickListener(mCallback149);
            this.mboundView6.setOnClickListener(mCallback151);
            this.videoPic.setOnClickListener(mCallback150);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The avatar string and the head_def drawable, resolved from the avatar view's
            // context, go to loadRoundImage. This runs only for avatar, view-model or
            // full-invalidation bits.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.head_def), viewModelAvatar);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // mboundView1 gets its checked state here and its visibility below from separate bits,
            // so either change updates only its own part.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // One isShowCheckBox value drives both mboundView1 and mboundView6, so the check view
            // and the view that carries the item click are shown or hidden together.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxBoolean);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, viewModelIsShowCheckBoxBoolean);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeBoolean1);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The timer text and its visibility (next) come from two different observables and
            // refresh independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeClearSurplusTxt);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, viewModelTimeClearTypeLessThan0);
        }
    }
    // callback impl
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with. A value other than 1, 2 or 3
        // matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // A null listener makes the click a no-op. The current view model is passed on as
                // it is, and may be null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onVideoClick(viewModel);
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
        flag 2 (0x4L): viewModel.isShowCheckBox
        flag 3 (0x8L): viewModel.conversationType
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel.timeClearSurplusTxt
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
