package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Binds the audio message layout shown for the other party. Each bit of mDirtyFlags marks one
 * input (see the flag mapping at the end of the class), and executeBindings refreshes only the
 * views that depend on set bits.
 */
public class ItemChatOtherAudioBindingImpl extends ItemChatOtherAudioBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // frame_voice has no expressions, so it is found only by id, at index 10 of the bindings
        // array.
        sViewsWithIds.put(R.id.frame_voice, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // click callbacks
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public ItemChatOtherAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots, indices 0-10, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observable slots, matching flag bits 0-8.
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout uses to locate bound views, so they are not mistaken for
        // binding markers later.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.txtChatVideoVoice.setTag(null);
        this.txtChatVoice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 11. Every block in executeBindings tests a mask that includes
                // 0x800, so this one bit redraws everything and reattaches the click listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input is marked and not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than listener or viewModel.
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
            // Bit 0x200 is not tested by any view update, so setting the listener does not redraw
            // views.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every view mask, so replacing the view model rereads all of its
            // fields.
            mDirtyFlags |= 0x400L;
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
                return onChangeViewModelVoiceDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsVideoVoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsVoiceUnread((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Observable primitives and ObservableField report changes under BR._all. Any other field
        // id is ignored and the view stays as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoiceDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelVoiceDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationType(androidx.databinding.ObservableInt ViewModelConversationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideoVoice(androidx.databinding.ObservableBoolean ViewModelIsVideoVoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVoiceUnread(androidx.databinding.ObservableBoolean ViewModelIsVoiceUnread, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while binding
            // is running sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        java.lang.String viewModelVoiceDurationGet = null;
        java.lang.String viewModelAvatarGet = null;
        boolean viewModelIsMultiCheckedGet = false;
        boolean viewModelTimeClearTypeI0 = false;
        java.lang.String viewModelUserNickname = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        int viewModelTimeClearTypeI = 0;
        boolean viewModelIsVoiceUnread139 = false;
        boolean isVideoVoiceNot = false;
        boolean viewModelConversationTypeI0 = false;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        boolean viewModelIsShowCheckBoxGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVoiceDuration = null;
        androidx.databinding.ObservableBoolean viewModelIsVideoVoice = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        boolean viewModelIsVideoVoiceGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        androidx.databinding.ObservableBoolean viewModelIsVoiceUnreadField = null;
        boolean viewModelIsVoiceUnread = false;
        int viewModelConversationTypeI = 0;

        // 0xdff is every bit except 0x200, so a listener change alone recomputes nothing here.
        // Clicks read mListener at click time instead.
        if ((dirtyFlags & 0xdffL) != 0) {


                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isMultiChecked
                            viewModelIsMultiChecked = viewModel.isMultiChecked();
                        }
                        // Local field ids 0-8 match the cases in onFieldChange and flag bits
                        // 0x1-0x100. This runs even when the value is null, so the observer on the
                        // previous view model's field is dropped.
                        updateRegistration(0, viewModelIsMultiChecked);
                        if (viewModelIsMultiChecked != null) {
                            // read viewModel.isMultiChecked.get()
                            viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.voiceDuration
                            viewModelVoiceDuration = viewModel.getVoiceDuration();
                        }
                        updateRegistration(1, viewModelVoiceDuration);
                        if (viewModelVoiceDuration != null) {
                            // read viewModel.voiceDuration.get()
                            viewModelVoiceDurationGet = viewModelVoiceDuration.get();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timeClearType
                            viewModelTimeClearType = viewModel.getTimeClearType();
                        }
                        updateRegistration(2, viewModelTimeClearType);
                        if (viewModelTimeClearType != null) {
                            // read viewModel.timeClearType.get()
                            viewModelTimeClearTypeI = viewModelTimeClearType.get();
                        }
                        // read viewModel.timeClearType.get() >= 0
                        viewModelTimeClearTypeI0 = (viewModelTimeClearTypeI) >= (0);
                }
                // userNickname is a plain getter with no observer. It refreshes only on a full
                // rebind (0x800) or when the view model is replaced (0x400), not when the nickname
                // changes inside the same view model.
                if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                        // read viewModel.userNickname
                        viewModelUserNickname = viewModel.getUserNickname();
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isShowCheckBox
                            viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                        }
                        updateRegistration(3, viewModelIsShowCheckBox);
                        if (viewModelIsShowCheckBox != null) {
                            // read viewModel.isShowCheckBox.get()
                            viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.conversationType
                            viewModelConversationType = viewModel.getConversationType();
                        }
                        updateRegistration(4, viewModelConversationType);
                        if (viewModelConversationType != null) {
                            // read viewModel.conversationType.get()
                            viewModelConversationTypeI = viewModelConversationType.get();
                        }
                        // read viewModel.conversationType.get() == 1
                        viewModelConversationTypeI0 = (viewModelConversationTypeI) == (1);
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.getAvatar();
                        }
                        updateRegistration(5, viewModelAvatar);
                        if (viewModelAvatar != null) {
                            // read viewModel.avatar.get()
                            viewModelAvatarGet = viewModelAvatar.get();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timeClearSurplusTxt
                            viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                        }
                        updateRegistration(6, viewModelTimeClearSurplusTxt);
                        if (viewModelTimeClearSurplusTxt != null) {
                            // read viewModel.timeClearSurplusTxt.get()
                            viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isVideoVoice
                            viewModelIsVideoVoice = viewModel.isVideoVoice();
                        }
                        updateRegistration(7, viewModelIsVideoVoice);
                        if (viewModelIsVideoVoice != null) {
                            // read viewModel.isVideoVoice.get()
                            viewModelIsVideoVoiceGet = viewModelIsVideoVoice.get();
                        }
                    // read !viewModel.isVideoVoice.get()
                    isVideoVoiceNot = !viewModelIsVideoVoiceGet;
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isVoiceUnread
                            viewModelIsVoiceUnreadField = viewModel.isVoiceUnread();
                        }
                        updateRegistration(8, viewModelIsVoiceUnreadField);
                        if (viewModelIsVoiceUnreadField != null) {
                            // read viewModel.isVoiceUnread.get()
                            viewModelIsVoiceUnread139 = viewModelIsVoiceUnreadField.get();
                        }
                    // read !viewModel.isVoiceUnread.get()
                    viewModelIsVoiceUnread = !viewModelIsVoiceUnread139;
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The callbacks never change, so they are attached only on a full rebind.
            this.ivAvatar.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback4);
            this.txtChatVideoVoice.setOnClickListener(mCallback3);
            this.txtChatVoice.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Passes the head_def drawable along with the avatar string; a null view model gives a
            // null string.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // isShowCheckBox drives both mboundView1 and mboundView9 at once.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeI0);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVoiceDurationGet);
            // Both duration views always get the same text, whichever one is visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChatVideoVoice, viewModelVoiceDurationGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, isVideoVoiceNot);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.txtChatVideoVoice, viewModelIsVideoVoiceGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.txtChatVoice, isVideoVoiceNot);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelIsVoiceUnread);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelTimeClearTypeI0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        boolean listenerNotNull = false;
        // listener != null
        boolean listenerNotNull1 = false;

        // With no listener a click does nothing. The view model is passed as is and may be null.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerNotNull1 = (listener) != (null);
                if (listenerNotNull1) {
                    listener.onAvatarClick(viewModel);
                }
                break;
            }
            // Source ids 2 (txtChatVoice) and 3 (txtChatVideoVoice) both call onVoiceClick.
            case 2: {
                // listener != null
                listenerNotNull1 = (listener) != (null);
                if (listenerNotNull1) {
                    listener.onVoiceClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerNotNull1 = (listener) != (null);
                if (listenerNotNull1) {
                    listener.onVoiceClick(viewModel);
                }
                break;
            }
            // Source id 4 comes from mboundView9.
            case 4: {
                // listener != null
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {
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
        flag 1 (0x2L): viewModel.voiceDuration
        flag 2 (0x4L): viewModel.timeClearType
        flag 3 (0x8L): viewModel.isShowCheckBox
        flag 4 (0x10L): viewModel.conversationType
        flag 5 (0x20L): viewModel.avatar
        flag 6 (0x40L): viewModel.timeClearSurplusTxt
        flag 7 (0x80L): viewModel.isVideoVoice
        flag 8 (0x100L): viewModel.isVoiceUnread
        flag 9 (0x200L): listener
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
