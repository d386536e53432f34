/*
 * Binds one chat row that shows a GIF to a ChatMsgItemViewModel and a click Listener. Setters and
 * field-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, reads just the view-model values whose bits are set, and
 * re-registers their observables. It then pushes those values into the avatar, GIF image,
 * selection image, nickname and timer views. Clicks on the avatar, the image and the view at slot
 * 6 come back through _internalCallbackOnClick with source ids 1, 2 and 3, which uses the listener
 * current at click time.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the click Listener interface so the three OnClickListener wrappers made in the
 * constructor can hand clicks back here, each tagged with its source id.
 */
public class ItemChatOtherGifBindingImpl extends ItemChatOtherGifBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and needs no lookup table for
        // id-only views.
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
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings scans root for the 7 bound views of this layout and returns them in an array
     * indexed by slot, which the private constructor then unpacks.
     */
    public ItemChatOtherGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of observable slots, matching local field ids 0 to 6 used by
        // updateRegistration and onFieldChange; slots 4 and 2 become the GIF image and the avatar
        // of the base class.
        super(bindingComponent, root, 7
            , (com.pelvilin.app.uiframework.util.image.CornerImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing each tag drops the binding tags that mapBindings used to find the views.
        this.imgChatPic.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback13 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Must run last, once views and callbacks exist: it replaces the all-ones initial flags
        // with bit 0x200 alone, which executeBindings treats as a full rebind that also attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x200 is in every mask
                // executeBindings checks, so all values are re-read anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the lone listener bit 0x80, even though
            // that bit triggers no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller can tell the variable is not part of
        // this layout; a value of the wrong type fails the cast with ClassCastException.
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
        // Bit 0x80 matches none of the masks in executeBindings, so no view changes; the new
        // listener still takes effect because click handling reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        // Bit 0x100 is in every value mask, so a new view model makes the next pass re-read and
        // re-register all seven observables, but it does not re-attach click listeners, which only
        // 0x200 does.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each slot maps
        // to dirty bit 1 shifted left by the slot, e.g. slot 2, the GIF url, sets 0x4. Unknown
        // slots return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelGifUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty and returns true; any
        // other property id is ignored and returns false.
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
    private boolean onChangeViewModelGifUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelGifUrl, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTimeClearTypeVisible = false;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        int viewModelConversationTypeInt = 0;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelTimeClearTypeInt = 0;
        java.lang.String viewModelUserNickname = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGifUrl = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        boolean viewModelIsMultiCheckedGet1 = false;
        // Listener and view model are read once into locals so the whole pass uses one consistent
        // pair.
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        boolean conversationTypeInt1 = false;
        boolean conversationTypeInt = false;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        java.lang.String viewModelGifUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelAvatarGet = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;

        // 0x37f covers bits 0 to 6, 8 and 9, everything except the listener bit. Each inner block
        // tests its own bit plus 0x300, so a view-model swap or a full invalidate refreshes it
        // too. Example: a GIF url change alone sets 0x4, so only the 0x304 block runs.
        if ((dirtyFlags & 0x37fL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isMultiChecked
                    viewModelIsMultiChecked = viewModel.isMultiChecked();
                }
                // Registering slot 0 to the current observable makes its later changes arrive as
                // onFieldChange(0, ...); passing null when there is no view model drops the old
                // registration.
                updateRegistration(0, viewModelIsMultiChecked);


                if (viewModelIsMultiChecked != null) {
                    // read viewModel.isMultiChecked.get()
                    viewModelIsMultiCheckedGet1 = viewModelIsMultiChecked.get();
                }
            }
            // With no view model or a null observable the int stays 0, and 0 >= 0 makes the timer
            // text visible; only a negative type hides it.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTimeClearType
                    viewModelTimeClearType = viewModel.getTimeClearType();
                }
                updateRegistration(1, viewModelTimeClearType);


                if (viewModelTimeClearType != null) {
                    // read viewModel.getTimeClearType.get()
                    viewModelTimeClearTypeInt = viewModelTimeClearType.get();
                }


                // read (viewModel.getTimeClearType.get()) >= (0)
                viewModelTimeClearTypeVisible = (viewModelTimeClearTypeInt) >= (0);
            }
            // The nickname comes from a plain getter with no observable slot, so it is refreshed
            // only on a view-model swap or a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserNickname
                    viewModelUserNickname = viewModel.getUserNickname();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getGifUrl
                    viewModelGifUrl = viewModel.getGifUrl();
                }
                updateRegistration(2, viewModelGifUrl);


                if (viewModelGifUrl != null) {
                    // read viewModel.getGifUrl.get()
                    viewModelGifUrlGet = viewModelGifUrl.get();
                }
            }
            // conversationTypeInt1 carries the isShowCheckBox value, which later drives the
            // visibility of two views.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowCheckBox
                    viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                }
                updateRegistration(3, viewModelIsShowCheckBox);


                if (viewModelIsShowCheckBox != null) {
                    // read viewModel.isShowCheckBox.get()
                    conversationTypeInt1 = viewModelIsShowCheckBox.get();
                }
            }
            // conversationTypeInt is true only when the conversation type equals 1; with no view
            // model the int stays 0, so the nickname view is hidden.
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getConversationType
                    viewModelConversationType = viewModel.getConversationType();
                }
                updateRegistration(4, viewModelConversationType);


                if (viewModelConversationType != null) {
                    // read viewModel.getConversationType.get()
                    viewModelConversationTypeInt = viewModelConversationType.get();
                }


                // read (viewModel.getConversationType.get()) == (1)
                conversationTypeInt = (viewModelConversationTypeInt) == (1);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAvatar
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(5, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.getAvatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTimeClearSurplusTxt
                    viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                }
                updateRegistration(6, viewModelTimeClearSurplusTxt);


                if (viewModelTimeClearSurplusTxt != null) {
                    // read viewModel.getTimeClearSurplusTxt.get()
                    viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Click listeners are attached only on a full rebind (0x200), since the wrappers never
            // change after construction.
            this.imgChatPic.setOnClickListener(mCallback12);
            this.ivAvatar.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Runs on GIF url changes, view-model swaps and full rebinds; a null url string is
            // passed through unchanged.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.setImageGifUri(this.imgChatPic, viewModelGifUrlGet, 0);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The head_def drawable is handed to the loader together with the avatar url string,
            // which may be null.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Selected state follows isMultiChecked, while the visibility of this view and of the
            // view at slot 6 follows isShowCheckBox.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet1);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, conversationTypeInt1);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, conversationTypeInt1);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Nickname text and nickname visibility use separate bits, so a conversation-type
            // change alone updates only visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, conversationTypeInt);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, viewModelTimeClearTypeVisible);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;



        // listener and viewModel above were read once from the fields, so one click sees a single
        // consistent pair.
        switch(sourceId) {
            // Image click fires only with a listener, a view model and a non-null url field, and
            // the url string itself may still be null.
            case 2: {
                // localize variables
                // viewModel.getGifUrl
                androidx.databinding.ObservableField<java.lang.String> viewModelGifUrl = null;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelGifUrl = viewModel.getGifUrl();

                        if (viewModelGifUrl != null) {
                            listener.onImageClick(viewModelGifUrl.get());
                        }
                    }
                }
                break;
            }
            // Avatar and item clicks need only a listener and pass the view model even when it is
            // null.
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);


                if (listenerJavaLangObjectNull) {




                    listener.onAvatarClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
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
        flag 1 (0x2L): viewModel.getTimeClearType
        flag 2 (0x4L): viewModel.getGifUrl
        flag 3 (0x8L): viewModel.isShowCheckBox
        flag 4 (0x10L): viewModel.getConversationType
        flag 5 (0x20L): viewModel.getAvatar
        flag 6 (0x40L): viewModel.getTimeClearSurplusTxt
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
