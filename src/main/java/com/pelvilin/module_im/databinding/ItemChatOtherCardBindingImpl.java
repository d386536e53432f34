/*
 * Binds a chat item layout that shows a contact card sent by another user to a
 * ChatMsgItemViewModel and its click Listener. Each observable view-model field sets its own bit
 * in mDirtyFlags when it changes. Setting the view model sets 0x100, setting the listener sets
 * 0x80, and invalidateAll sets 0x200. executeBindings takes and clears the mask, reads only the
 * fields whose bits are set, re-registers observers for them and pushes the values into the
 * matching views. Clicks on three views go through OnClickListener wrappers into
 * _internalCallbackOnClick, which passes the current view model to the listener.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the three wrappers built in the constructor can call back
 * into _internalCallbackOnClick with source ids 1 to 3.
 */
public class ItemChatOtherCardBindingImpl extends ItemChatOtherCardBinding implements OnClickListener.Listener {

    /**
     * Both static tables are null, so mapBindings is given no included layouts and no extra
     * id-only views to collect.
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * A plain View that is both a click target (source id 3) and shown or hidden together with the
     * checkbox image.
     */
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final View.OnClickListener mCallback89;
    /**
     * The numbers in these names do not match the source ids: mCallback87 carries id 1 (avatar),
     * mCallback88 id 2 (card) and mCallback89 id 3 (mboundView9).
     */
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback88;

    public ItemChatOtherCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indices 0 to 9, which matches every bindings[n] cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable view-model fields this binding tracks; it matches
        // local field ids 0 to 6 used by updateRegistration and onFieldChange. ivAvatar is
        // bindings[2] and llCard is bindings[4], both stored by the superclass.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.ivAvatar.setTag(null);
        this.llCard.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 3);
        mCallback87 = new OnClickListener(this, 1);
        mCallback88 = new OnClickListener(this, 2);
        // Runs last so the first binding pass sees every view field assigned and both wraps and
        // reads all fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x200 is inside every field mask tested in
                // executeBindings (each ends in 0x3xx). For example, 0x200 & 0x301 = 0x200, so
                // every field is re-read and the click listeners are attached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, an observable change or invalidateAll has not
            // yet been cleared by executeBindings.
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

    @Override
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x80 lies outside the 0x37f read mask and every view mask, so a new listener
            // triggers no view updates. Clicks still use it because _internalCallbackOnClick reads
            // mListener at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask in executeBindings includes 0x100, so a new view model causes all
            // seven observables and userNickname to be read again and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, and each case sets bit 1 << id. A
        // true return tells the base class that a rebind is needed.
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
                return onChangeViewModelCardModel((androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a change reported for BR._all, meaning the whole value, marks the field dirty; the
        // other handlers below follow the same pattern, each with its own bit.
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
    private boolean onChangeViewModelCardModel(androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts> ViewModelCardModel, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        boolean viewModelIsMultiCheckedGet = false;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelTimeClearTypeGet = 0;
        boolean viewModelTimeClearTypeInt0 = false;
        java.lang.String viewModelUserNickname = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        boolean viewModelIsShowCheckBoxGet = false;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        int viewModelConversationTypeGet = 0;
        boolean viewModelConversationTypeInt1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.contacts.entity.Contacts> viewModelCardModel = null;
        com.pelvilin.module_im.contacts.entity.Contacts viewModelCardModelGet = null;
        java.lang.String viewModelCardModelSli = null;
        java.lang.String viewModelCardModelAvatar = null;
        java.lang.String viewModelCardModelNickName = null;

        // 0x37f covers bits 0 to 6 plus 0x100 and 0x200; a listener-only change (0x80) skips every
        // read.
        if ((dirtyFlags & 0x37fL) != 0) {
                // Each read block's mask is its field bit plus 0x100 and 0x200. For example, 0x301
                // means isMultiChecked changed, the view model was replaced, or everything was
                // invalidated.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.isMultiChecked
                            viewModelIsMultiChecked = ViewModel.isMultiChecked();
                        }
                        // Called even with null so that an observable from a replaced view model
                        // stops feeding bit 0x1.
                        updateRegistration(0, viewModelIsMultiChecked);


                        if (viewModelIsMultiChecked != null) {
                            // read ViewModel.isMultiChecked.get()
                            viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.timeClearType
                            viewModelTimeClearType = ViewModel.getTimeClearType();
                        }
                        updateRegistration(1, viewModelTimeClearType);


                        if (viewModelTimeClearType != null) {
                            // read ViewModel.timeClearType.get()
                            viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                        }
                        // read ViewModel.timeClearType.get() >= 0
                        viewModelTimeClearTypeInt0 = (viewModelTimeClearTypeGet) >= (0);
                }
                // userNickname is read through a plain getter with no observer, so it is only
                // refreshed when the view model is replaced or everything is invalidated (0x300).
                if ((dirtyFlags & 0x300L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.userNickname
                            viewModelUserNickname = ViewModel.getUserNickname();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.isShowCheckBox
                            viewModelIsShowCheckBox = ViewModel.isShowCheckBox();
                        }
                        updateRegistration(2, viewModelIsShowCheckBox);


                        if (viewModelIsShowCheckBox != null) {
                            // read ViewModel.isShowCheckBox.get()
                            viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.conversationType
                            viewModelConversationType = ViewModel.getConversationType();
                        }
                        updateRegistration(3, viewModelConversationType);


                        if (viewModelConversationType != null) {
                            // read ViewModel.conversationType.get()
                            viewModelConversationTypeGet = viewModelConversationType.get();
                        }
                        // read ViewModel.conversationType.get() == 1
                        viewModelConversationTypeInt1 = (viewModelConversationTypeGet) == (1);
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.avatar
                            viewModelAvatar = ViewModel.getAvatar();
                        }
                        updateRegistration(4, viewModelAvatar);


                        if (viewModelAvatar != null) {
                            // read ViewModel.avatar.get()
                            viewModelAvatarGet = viewModelAvatar.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.timeClearSurplusTxt
                            viewModelTimeClearSurplusTxt = ViewModel.getTimeClearSurplusTxt();
                        }
                        updateRegistration(5, viewModelTimeClearSurplusTxt);


                        if (viewModelTimeClearSurplusTxt != null) {
                            // read ViewModel.timeClearSurplusTxt.get()
                            viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.cardModel
                            viewModelCardModel = ViewModel.getCardModel();
                        }
                        updateRegistration(6, viewModelCardModel);


                        if (viewModelCardModel != null) {
                            // read ViewModel.cardModel.get()
                            viewModelCardModelGet = viewModelCardModel.get();
                        }


                        // If cardModel or its value is null, the three card strings stay null and
                        // the card avatar, name and sli views receive null.
                        if (viewModelCardModelGet != null) {
                            // read ViewModel.cardModel.sli
                            viewModelCardModelSli = viewModelCardModelGet.getSli();
                            // read ViewModel.cardModel.avatar
                            viewModelCardModelAvatar = viewModelCardModelGet.getAvatar();
                            // read ViewModel.cardModel.nickName
                            viewModelCardModelNickName = viewModelCardModelGet.getNickName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Attached only on the invalidate pass because the wrappers are final and never
            // change.
            this.ivAvatar.setOnClickListener(mCallback87);
            this.llCard.setOnClickListener(mCallback88);
            this.mboundView9.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Passes the head_def drawable together with the avatar URL to the round-image loader.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The checkbox image and mboundView9 share one visibility flag, so both appear and
            // disappear together.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Uses the == 1 result computed above under the same 0x308 mask.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeInt1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.mboundView5, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.head_def), viewModelCardModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCardModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCardModelSli);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The countdown text is visible only while timeClearType is zero or more.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelTimeClearTypeInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId values are 1 (ivAvatar), 2 (llCard) and 3 (mboundView9). Each case reads
        // the fields at click time, does nothing when the listener is null, and passes the view
        // model even if it is null.
        switch(sourceId) {
            case 3: {
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(viewModel);
                }
                break;
            }
            case 1: {
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onAvatarClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCardClick(viewModel);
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
        flag 6 (0x40L): viewModel.cardModel
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
