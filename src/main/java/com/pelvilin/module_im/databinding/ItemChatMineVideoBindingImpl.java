/*
 * Binds one chat row for the user's own video message to a ChatMsgItemViewModel and a click
 * listener. The constructor takes the views found by mapBindings, creates four click callbacks and
 * calls invalidateAll. Setters and observable-change hooks OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes a snapshot of those bits and re-reads
 * only the view-model fields whose bit, the viewModel bit (0x80) or the full-rebind bit (0x100) is
 * set, moves its observers and then pushes the values into the views. Clicks come back through
 * _internalCallbackOnClick, which picks a listener method by source id.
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

public class ItemChatMineVideoBindingImpl extends ItemChatMineVideoBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_video lands in slot 8, which the private constructor passes to the base class as the
        // FrameLayout argument.
        sViewsWithIds.put(R.id.ll_video, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shown or hidden with the checkbox flag, and also given the multi-checked selection state.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shown together with the checkbox, and its clicks go to onItemClick.
     */
    @NonNull
    private final android.view.View mboundView7;
    // click callbacks
    private final android.view.View.OnClickListener mCallback158;
    /**
     * Each callback wraps this binding with a source id that _internalCallbackOnClick switches on:
     * 1 for videoPic, 2 for mboundView4, 3 for mboundView5 and 4 for mboundView7.
     */
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback155;

    /**
     * Resolves 9 slots (0 to 8) from the inflated root, using sViewsWithIds for views with ids and
     * layout tags for the rest.
     */
    public ItemChatMineVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatMineVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the count of observable fields tracked through updateRegistration ids 0 to
        // 5. Slots 2, 8 and 3 become the base class's public view fields.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (com.pelvilin.app.uiframework.util.image.CornerImageView) bindings[3]
            );
        // Tags are cleared once mapBindings has used them to find the bound views.
        this.imgMyPicHead.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.videoPic.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback156 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback157 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback155 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so every view is filled and every click listener is attached
        // before display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set. Every mask in executeBindings includes 0x100, so this one bit
                // forces all fields to be re-read and the click listeners to be set.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because the layout has no child bindings.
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
     * Bit 0x40 is in none of the masks in executeBindings, so a new listener changes no view. The
     * click callbacks read mListener each time they fire.
     */
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of every per-field mask, so a new view model re-reads and re-registers all
     * six observables.
     */
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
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
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Observable fields report a set() as BR._all, so only that id sets bit 0x1. Any other
        // property id is ignored.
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
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change made while binding is in
        // progress sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelChatStatusViewVisibilityError = 0;
        int ViewModelChatStatusViewVisibilityPublish = 0;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        boolean viewModelIsMultiCheckedGet = false;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelTimeClearTypeInt0 = 0;
        boolean viewModelTimeClearTypeShow = false;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        boolean viewModelIsShowCheckBoxInt4 = false;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarInt8 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelTimeClearSurplusTxtInt16 = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusInt32 = null;
        boolean viewModelChatStatusFlag32 = false;
        boolean viewModelChatStatusFlag = false;

        // 0x1bf covers bits 0 to 5, 7 and 8 but not 6 (listener). A listener-only change therefore
        // reads nothing.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMultiChecked
                    viewModelIsMultiChecked = viewModel.isMultiChecked();
                }
                // Moves the observer from the previously registered observable to this one. When
                // the view model is null, this passes null and the old registration is dropped.
                updateRegistration(0, viewModelIsMultiChecked);


                if (viewModelIsMultiChecked != null) {
                    // read viewModel.isMultiChecked.get()
                    viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeClearType
                    viewModelTimeClearType = viewModel.getTimeClearType();
                }
                updateRegistration(1, viewModelTimeClearType);


                if (viewModelTimeClearType != null) {
                    // read viewModel.timeClearType.get()
                    viewModelTimeClearTypeInt0 = viewModelTimeClearType.get();
                }


                    // read (viewModel.timeClearType.get()) >= (0)
                    viewModelTimeClearTypeShow = (viewModelTimeClearTypeInt0) >= (0);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowCheckBox
                    viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                }
                updateRegistration(2, viewModelIsShowCheckBox);


                if (viewModelIsShowCheckBox != null) {
                    // read viewModel.isShowCheckBox.get()
                    viewModelIsShowCheckBoxInt4 = viewModelIsShowCheckBox.get();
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
                    viewModelAvatarInt8 = viewModelAvatar.get();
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
                    viewModelTimeClearSurplusTxtInt16 = viewModelTimeClearSurplusTxt.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.chatStatus
                    viewModelChatStatus = viewModel.getChatStatus();
                }
                updateRegistration(5, viewModelChatStatus);


                if (viewModelChatStatus != null) {
                    // read viewModel.chatStatus.get()
                    viewModelChatStatusInt32 = viewModelChatStatus.get();
                }

                    // read (viewModel.chatStatus.get()) == (com.pelvilin.module_im.enums.ChatState.ERROR)
                    viewModelChatStatusFlag32 = ((viewModelChatStatusInt32) == (com.pelvilin.module_im.enums.ChatState.ERROR));
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelChatStatusFlag32) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read (viewModel.chatStatus.get()) == (com.pelvilin.module_im.enums.ChatState.PUBLISH)
                    viewModelChatStatusFlag = ((viewModelChatStatusInt32) == (com.pelvilin.module_im.enums.ChatState.PUBLISH));
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelChatStatusFlag) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (viewModel.chatStatus.get()) == (com.pelvilin.module_im.enums.ChatState.ERROR) ? (View.VISIBLE) : (View.GONE)
                    ViewModelChatStatusViewVisibilityError = ((viewModelChatStatusFlag32) ? (View.VISIBLE) : (View.GONE));
                    // read (viewModel.chatStatus.get()) == (com.pelvilin.module_im.enums.ChatState.PUBLISH) ? (View.VISIBLE) : (View.GONE)
                    ViewModelChatStatusViewVisibilityPublish = ((viewModelChatStatusFlag) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {

            // The avatar string is handed to loadRoundImage together with the head_def drawable
            // from resources.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyPicHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgMyPicHead.getContext(), R.drawable.head_def), viewModelAvatarInt8);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The same view gets its selection state here and its visibility in the next block,
            // and each is driven by its own dirty bit.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxInt4);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelIsShowCheckBoxInt4);
        }
        // Click listeners are attached only on a full rebind. They never need rebinding because
        // the callbacks look up the listener at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView4.setOnClickListener(mCallback156);
            this.mboundView5.setOnClickListener(mCallback157);
            this.mboundView7.setOnClickListener(mCallback158);
            this.videoPic.setOnClickListener(mCallback155);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView4.setVisibility(ViewModelChatStatusViewVisibilityError);
            this.mboundView5.setVisibility(ViewModelChatStatusViewVisibilityPublish);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Runs when the countdown text changes; its visibility is set separately under bit
            // 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTimeClearSurplusTxtInt16);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, viewModelTimeClearTypeShow);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener and view model are copied to locals first, so a concurrent setter cannot
        // change them partway through. A null listener drops the click, and the view model is
        // passed even when null. Source ids 2 and 3 both call onResendClick.
        switch(sourceId) {
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onVideoClick(viewModel);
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
        flag 5 (0x20L): viewModel.chatStatus
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.chatStatus == com.pelvilin.module_im.enums.ChatState.PUBLISH ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.chatStatus == com.pelvilin.module_im.enums.ChatState.PUBLISH ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.chatStatus == com.pelvilin.module_im.enums.ChatState.ERROR ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.chatStatus == com.pelvilin.module_im.enums.ChatState.ERROR ? View.VISIBLE : View.GONE
    flag mapping end*/
}
