/*
 * Keeps one chat-list row showing another participant's image message in step with a
 * ChatMsgItemViewModel, and sends taps on that row to a ChatMsgItemViewModel.Listener. Setters and
 * observable-change callbacks only set bits in a shared dirty mask under the object lock and
 * request a rebind. executeBindings later takes and clears that mask and refreshes only the views
 * whose bits are set. Six observables of the view model are registered under local ids 0 to 5, so
 * their changes come back through onFieldChange. The avatar, the picture and an overlay view each
 * get a click callback, and its numeric id selects the listener method in
 * _internalCallbackOnClick.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatOtherImgBindingImpl extends ItemChatOtherImgBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no extra id-only views, so mapBindings
     * finds the seven views only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ItemChatOtherImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has seven slots, indexes 0 to 6, one for each tagged view in the
        // layout, filled from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable ids (0 to 5) this binding registers; slot 4
        // becomes imgChatPic and slot 2 becomes ivAvatar in the base class.
        super(bindingComponent, root, 6
            , (com.pelvilin.app.uiframework.util.image.CornerImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing each tag after lookup keeps the binding tags from being read later as ordinary
        // view tags.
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
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback45 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        // Ids 1, 2 and 3 are the sourceId values _internalCallbackOnClick switches on: 1 is the
        // avatar, 2 the picture and 3 mboundView6, as wired in executeBindings.
        mCallback43 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Starts with only bit 0x100 set; every mask tested in executeBindings includes 0x100, so
        // the first pass reads every value and also attaches the click listeners, which no other
        // bit does.
        invalidateAll();
    }

    /**
     * Replaces the dirty mask rather than adding to it, since 0x100 alone already forces every
     * update block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change has been recorded that executeBindings has not
     * yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than listener or viewModel, telling the caller the
     * variable is not part of this layout; a value of the wrong type fails in the cast.
     */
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
     * Sets bit 0x40, yet no mask in executeBindings tests 0x40: the listener is read from
     * mListener when a tap happens, so a new listener takes effect on the next tap without
     * touching any view.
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
     * Bit 0x80 is in every update mask, so a new view model makes the next pass re-read all its
     * values and move the observable registrations from the old model's fields to the new one's.
     */
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the id given to
     * updateRegistration, so 0 is isMultiChecked, 1 timeClearType, 2 isShowCheckBox, 3
     * conversationType, 4 avatar and 5 timeClearSurplusTxt. Returning true means a bit was set and
     * a rebind is needed.
     */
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
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown id records nothing and requests no rebind.
        return false;
    }
    /**
     * Each handler reacts only to a whole-object notification (BR._all), which is what
     * ObservableBoolean, ObservableInt and ObservableField send when set; bit 0x1 here pairs with
     * mask 0x181 in executeBindings.
     */
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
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
     * Works from a snapshot of the mask: a block runs when its own bit, the view-model bit 0x80 or
     * the full-refresh bit 0x100 is set. For example, a change to isMultiChecked sets only 0x1, so
     * only the 0x181 blocks run and only the selection state of mboundView1 is refreshed; a new
     * view model (0x80) runs all of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask inside the lock means a change that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMultiCheckedGet = false;
        int viewModelTimeClearTypeGet = 0;
        boolean viewModelTimeClearTypeGetIntegerGetObjectZero = false;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        java.lang.String viewModelNickname = null;
        boolean viewModelIsShowCheckBoxGet = false;
        int viewModelConversationTypeGet = 0;
        boolean viewModelConversationTypeGetIntegerInt1 = false;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        java.lang.String viewModelChatImg = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;

        // 0x1bf is every bit except the listener bit 0x40, so a change to the listener alone reads
        // nothing.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked()
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Called even when viewModel is null, so the old registration under id 0 is
                    // dropped; the same holds for ids 1 to 5 below.
                    updateRegistration(0, viewModelIsMultiChecked);


                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked().get()
                        viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                    }
            }
            // timeClearType becomes a show flag for mboundView5 that is true for any value of 0 or
            // more. For example, 0 gives true and -1 gives false; with no view model the value
            // stays 0, so true is passed.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeClearType()
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.getTimeClearType().get()
                        viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                    }


                    // read viewModel.getTimeClearType().get() >= 0
                    viewModelTimeClearTypeGetIntegerGetObjectZero = (viewModelTimeClearTypeGet) >= (0);
            }
            // Nickname and image path are plain values with no registration, so they refresh only
            // when the view model is replaced or all bindings are invalidated (mask 0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserNickname()
                        viewModelNickname = viewModel.getUserNickname();
                        // read viewModel.getImagePath()
                        viewModelChatImg = viewModel.getImagePath();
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
                        viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                    }
            }
            // Only a conversationType of exactly 1 gives true for the nickname view mboundView3;
            // 0, 2 or a missing view model give false.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getConversationType()
                        viewModelConversationType = viewModel.getConversationType();
                    }
                    updateRegistration(3, viewModelConversationType);


                    if (viewModelConversationType != null) {
                        // read viewModel.getConversationType().get()
                        viewModelConversationTypeGet = viewModelConversationType.get();
                    }


                    // read viewModel.getConversationType().get() == 1
                    viewModelConversationTypeGetIntegerInt1 = (viewModelConversationTypeGet) == (1);
            }
            // When the avatar field or its value is null, loadRoundImage receives a null string
            // together with the head_def drawable.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvatar()
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(4, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.getAvatar().get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimeClearSurplusTxt()
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(5, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.getTimeClearSurplusTxt().get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Click listeners are attached only on a full refresh and need no re-attaching,
            // because each callback reads mListener and mViewModel when tapped.
            this.imgChatPic.setOnClickListener(mCallback44);
            this.ivAvatar.setOnClickListener(mCallback43);
            this.mboundView6.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The picture shown comes from getImagePath, whereas a tap on it (sourceId 2) reports
            // the value of getPicUrl.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.setImageUri(this.imgChatPic, viewModelChatImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNickname);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The check box mboundView1 and the overlay mboundView6 receive the same
            // isShowCheckBox flag, so the overlay that fires onItemClick follows check-box mode.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeGetIntegerInt1);
        }
        // A missing view model or field leaves the text null.
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, viewModelTimeClearTypeGetIntegerGetObjectZero);
        }
    }
    /**
     * sourceId is the id given to each callback in the constructor; mListener and mViewModel are
     * copied into locals before use, so each branch works on one consistent value even if a setter
     * runs meanwhile.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener2 = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel1 = mViewModel;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPicUrl = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener3 = mListener;

        switch(sourceId) {
            // Avatar tap needs only a listener; the view model taken at method entry is passed
            // even when it is null.
            case 1: {
                // localize variables for thread safety
                // listener
                listener2 = mListener;


                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener2) != (null);
                if (listenerJavaLangObjectNull) {


                    listener2.onAvatarClick(viewModel);
                }
                break;
            }
            // Picture tap requires the listener, the view model and its picUrl field to be
            // non-null; the string inside the field may still be null and is passed as it is.
            case 2: {
                // localize variables for thread safety
                // listener
                listener = mListener;
                // viewModel != null
                boolean listenerViewModelJavaLangObjectNull = false;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;
                // viewModel.picUrl != null
                boolean viewModelPicUrlJavaLangObjectNull = false;


                listenerViewModelJavaLangObjectNull = (viewModel) != (null);
                listenerJavaLangObjectNull = (listener != null) && (listenerViewModelJavaLangObjectNull);


                if (listenerJavaLangObjectNull) {
                    // viewModel.picUrl
                    viewModelPicUrl = viewModel.getPicUrl();


                    viewModelPicUrlJavaLangObjectNull = (viewModelPicUrl) != (null);
                    if (viewModelPicUrlJavaLangObjectNull) {


                        listener.onImageClick(viewModelPicUrl.get());
                    }
                }
                break;
            }
            // Overlay tap on mboundView6 works like the avatar case: onItemClick runs whenever a
            // listener exists, with a view model that may be null.
            case 3: {
                // localize variables for thread safety
                // listener
                listener3 = mListener;
                // viewModel
                viewModel1 = mViewModel;
                // listener != null
                boolean listener3JavaLangObjectNull = false;


                listener3JavaLangObjectNull = (listener3) != (null);
                if (listener3JavaLangObjectNull) {


                    listener3.onItemClick(viewModel1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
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
