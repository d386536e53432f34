/*
 * Binds one chat row, holding a third-party share card from another user, to a
 * ChatMsgItemViewModel and a click Listener. Setters and change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * object lock and reads just the view-model values whose bits are set. It re-registers the
 * observables it read, so their later changes come back through onFieldChange, and writes the
 * results into the views. Three click listeners lead into _internalCallbackOnClick, which reads
 * the current listener and view model at the moment of the click.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;

/**
 * Implements the Listener of the OnClickListener callback class, so each wrapped view click
 * arrives here tagged with a small source id.
 */
public class ItemChatOtherThirdShareBindingImpl extends ItemChatOtherThirdShareBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone; all 14 views are reached through the array that mapBindings fills.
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
    /**
     * Each mboundViewN holds the view at index N of the mapped array; indexes 2 and 4 are held by
     * the superclass as ivAvatar and llShare instead.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    /**
     * The three callbacks are built once in the constructor and attached on the first full bind;
     * the number in each field name is not the source id it carries.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public ItemChatOtherThirdShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 14 slots, one per tagged
        // view, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherThirdShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, ids 0 to 6, that onFieldChange handles;
        // views 2 and 4 are passed up to become ivAvatar and llShare.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Tags serve only to find views during mapping, so each mapped view's tag is cleared once
        // the view is held in a field.
        this.ivAvatar.setTag(null);
        this.llShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback126 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback124 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback125 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the rebind-all bit 0x200 is part of every view mask
                // tested in executeBindings, so any other pending bits are covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the listener bit 0x80, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the variable id from BR. An unknown id returns false and changes nothing, while
        // a value of the wrong type for a known id fails with ClassCastException.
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
            // Bit 0x80 lies outside the 0x37f mask and every view mask, so a new listener updates
            // no view; clicks still pick it up because they read mListener when they happen.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every view mask (0x3xx), so a new view model re-reads and
            // re-registers every observable and the nickname.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, from 0 for
        // multiChecked to 6 for timeClearSurplusTxt. Each case marks dirty bit 1 << id, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelThirdShareForwardModel((androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem>) object, fieldId);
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
        // Only a whole-value change, reported as BR._all, marks the bit and returns true; a change
        // reported for any other property id returns false, so it causes no rebind.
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
    private boolean onChangeViewModelThirdShareForwardModel(androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem> ViewModelThirdShareForwardModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot, then clear, under the lock: changes made while the views are being updated set
        // fresh bits in mDirtyFlags and are handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNickname = null;
        boolean viewModelIsShowCheckBox1 = false;
        boolean viewModelConversationTypeEqual1 = false;
        com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem viewModelThirdShareForwardModelGet = null;
        java.lang.String viewAdapterUrlLinkThumb = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        int viewModelTimeClearType0 = 0;
        java.lang.String viewModelAvatarGet = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        boolean viewModelTimeClearTypeGreaterThanOrEqual0 = false;
        boolean viewModelIsMultiChecked = false;
        java.lang.String viewModelThirdShareForwardModelThirdIconUrl = null;
        java.lang.String viewModelThirdShareForwardModelLinkThumbImg = null;
        java.lang.String viewModelThirdShareForwardModelThirdAppName = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked1 = null;
        java.lang.String viewModelThirdShareForwardModelTitle = null;
        int viewModelConversationType0 = 0;
        boolean viewModelThirdShareForwardModelThirdIconUrlIsEmpty = false;
        boolean viewModelThirdShareForwardModelThirdIconUrlIsNotEmpty = false;
        boolean viewModelThirdShareForwardModelLinkThumbImgIsEmpty = false;
        boolean viewModelThirdShareForwardModelThirdAppNameIsNotEmpty = false;
        boolean viewModelThirdShareForwardModelShowThumbPlaceholder = false;
        boolean viewModelThirdShareForwardModelShowAppInfo = false;
        java.lang.String viewModelThirdShareForwardModelDesc = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem> viewModelThirdShareForwardModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesDrawableIvAvatarAndroidContentContextIvAvatarGetContextR_drawableHead_def = null;

        // 0x37f covers bits 0 to 6, the view model and rebind-all but not the listener bit, so
        // this reading block is skipped when only the listener changed.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiChecked
                        viewModelIsMultiChecked1 = viewModel.isMultiChecked();
                    }
                    // Registers the current observable under local id 0 in place of the previous
                    // one; with a null view model nothing is observed and multiChecked stays
                    // false.
                    updateRegistration(0, viewModelIsMultiChecked1);


                    if (viewModelIsMultiChecked1 != null) {
                        // read viewModel.multiChecked.get()
                        viewModelIsMultiChecked = viewModelIsMultiChecked1.get();
                    }
            }
            // timeClearType defaults to 0 when absent, so the >= 0 test yields true and the time
            // text stays visible when there is no view model.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(1, viewModelTimeClearType);


                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearType0 = viewModelTimeClearType.get();
                    }


                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeGreaterThanOrEqual0 = (viewModelTimeClearType0) >= (0);
            }
        // userNickname comes from a plain getter, not an observable, so it is re-read only when
        // the view model is replaced or everything is rebound (mask 0x300).
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userNickname
                    viewModelUserNickname = viewModel.getUserNickname();
                }
        }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(2, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBox1 = viewModelIsShowCheckBox.get();
                    }
            }
        // The share item is read once and its five fields are taken together. A null observable or
        // a null item leaves every field null, which TextUtils.isEmpty treats as empty.
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thirdShareForwardModel
                    viewModelThirdShareForwardModel = viewModel.getThirdShareForwardModel();
                }
                updateRegistration(3, viewModelThirdShareForwardModel);


                if (viewModelThirdShareForwardModel != null) {
                    // read viewModel.thirdShareForwardModel.get()
                    viewModelThirdShareForwardModelGet = viewModelThirdShareForwardModel.get();
                }


                if (viewModelThirdShareForwardModelGet != null) {
                    // read viewModel.thirdShareForwardModel.get().thirdIconUrl
                    viewModelThirdShareForwardModelThirdIconUrl = viewModelThirdShareForwardModelGet.getThirdIconUrl();
                    // read viewModel.thirdShareForwardModel.get().title
                    viewModelThirdShareForwardModelTitle = viewModelThirdShareForwardModelGet.getTitle();
                    // read viewModel.thirdShareForwardModel.get().thirdAppName
                    viewModelThirdShareForwardModelThirdAppName = viewModelThirdShareForwardModelGet.getThirdAppName();
                    // read viewModel.thirdShareForwardModel.get().desc
                    viewModelThirdShareForwardModelDesc = viewModelThirdShareForwardModelGet.getDesc();
                    // read viewModel.thirdShareForwardModel.get().linkThumbImg
                    viewModelThirdShareForwardModelLinkThumbImg = viewModelThirdShareForwardModelGet.getLinkThumbImg();
                }


                // read TextUtils.isEmpty(viewModel.thirdShareForwardModel.get().thirdIconUrl)
                viewModelThirdShareForwardModelThirdIconUrlIsEmpty = android.text.TextUtils.isEmpty(viewModelThirdShareForwardModelThirdIconUrl);
                // read TextUtils.isEmpty(viewModel.thirdShareForwardModel.get().linkThumbImg)
                viewModelThirdShareForwardModelLinkThumbImgIsEmpty = android.text.TextUtils.isEmpty(viewModelThirdShareForwardModelLinkThumbImg);

            // These bits record which branch the expressions below take; 0x4000 (icon URL empty)
            // is the one read again, at the app-name check.
            if((dirtyFlags & 0x308L) != 0) {
                if(viewModelThirdShareForwardModelLinkThumbImgIsEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !TextUtils.isEmpty(viewModel.thirdShareForwardModel.get().thirdIconUrl)
                viewModelThirdShareForwardModelThirdIconUrlIsNotEmpty = !viewModelThirdShareForwardModelThirdIconUrlIsEmpty;

            // An empty icon URL sets 0x4000, so the later block works out whether the app name is
            // non-empty. Otherwise that check is skipped, because the icon alone decides that the
            // app row shows.
            if((dirtyFlags & 0x308L) != 0) {
                if(viewModelThirdShareForwardModelThirdIconUrlIsNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conversationType
                    viewModelConversationType = viewModel.getConversationType();
                }
                updateRegistration(4, viewModelConversationType);


                if (viewModelConversationType != null) {
                    // read viewModel.conversationType.get()
                    viewModelConversationType0 = viewModelConversationType.get();
                }


                // read viewModel.conversationType.get() == 1
                viewModelConversationTypeEqual1 = (viewModelConversationType0) == (1);
        }
        if ((dirtyFlags & 0x320L) != 0) {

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
        if ((dirtyFlags & 0x340L) != 0) {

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
        }

        // Example: an empty linkThumbImg with thirdIconUrl "a" gives URL "a" and no placeholder.
        // With both empty, the empty icon URL is used and the placeholder is shown. A linkThumbImg
        // of "b" gives "b" with no placeholder, whatever the icon is.
        if ((dirtyFlags & 0x308L) != 0) {

                // the link thumbnail falls back to the app icon when empty
                viewAdapterUrlLinkThumb = viewModelThirdShareForwardModelLinkThumbImgIsEmpty ? viewModelThirdShareForwardModelThirdIconUrl : viewModelThirdShareForwardModelLinkThumbImg;
                // the placeholder shows only when neither image is set
                viewModelThirdShareForwardModelShowThumbPlaceholder = viewModelThirdShareForwardModelLinkThumbImgIsEmpty ? viewModelThirdShareForwardModelThirdIconUrlIsEmpty : false;
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read !TextUtils.isEmpty(viewModel.thirdShareForwardModel.get().thirdAppName)
                viewModelThirdShareForwardModelThirdAppNameIsNotEmpty = !android.text.TextUtils.isEmpty(viewModelThirdShareForwardModelThirdAppName);
        }
        // Example: icon "a" shows the app row whatever the name. An empty icon with name "X" shows
        // it too. With both empty it stays hidden, because the name flag keeps its default false.
        if ((dirtyFlags & 0x308L) != 0) {

                // the app row shows when it has an icon or a name
                viewModelThirdShareForwardModelShowAppInfo = viewModelThirdShareForwardModelThirdIconUrlIsNotEmpty ? true : viewModelThirdShareForwardModelThirdAppNameIsNotEmpty;
        }

        // Listeners are attached only when the rebind-all bit is set, as by the constructor's
        // invalidateAll. They never need replacing, because they read the listener and view model
        // at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivAvatar.setOnClickListener(mCallback124);
            this.llShare.setOnClickListener(mCallback125);
            this.mboundView13.setOnClickListener(mCallback126);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The default head drawable is resolved from ivAvatar's context and passed with the
            // avatar URL to loadRoundImage whenever the avatar or the view model changes.
            androidxAppcompatResourcesDrawableIvAvatarAndroidContentContextIvAvatarGetContextR_drawableHead_def = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), com.pelvilin.module_im.R.drawable.head_def);
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidxAppcompatResourcesDrawableIvAvatarAndroidContentContextIvAvatarGetContextR_drawableHead_def, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Selection state and visibility of mboundView1 come from separate bits (0x1 and 0x4),
            // so toggling one does not redo the other.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiChecked);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // isShowCheckBox drives both mboundView1 and mboundView13, the view whose click
            // (source id 3) calls onItemClick.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBox1);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView13, viewModelIsShowCheckBox1);
        }
        // All share-card views are written together because they all depend on bit 0x8. The icon
        // and thumbnail both go through setImageUri with 0 as the last argument.
        if ((dirtyFlags & 0x308L) != 0) {

            com.pelvilin.app.uiframework.binding.image.ViewAdapter.setImageUri(this.mboundView10, viewModelThirdShareForwardModelThirdIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelThirdShareForwardModelThirdAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelThirdShareForwardModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelThirdShareForwardModelDesc);
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.setImageUri(this.mboundView7, viewAdapterUrlLinkThumb, 0);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelThirdShareForwardModelShowThumbPlaceholder);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelThirdShareForwardModelShowAppInfo);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTimeClearSurplusTxtGet);
        }
        // mboundView12 gets its text from bit 0x40 but its visibility from bit 0x2; for example,
        // timeClearType -1 hides it, while 0 or more shows it.
        if ((dirtyFlags & 0x302L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView12, viewModelTimeClearTypeGreaterThanOrEqual0);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        // The nickname in mboundView3 shows only when conversationType equals 1; with no view
        // model the value defaults to 0, so the name is hidden.
        if ((dirtyFlags & 0x310L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeEqual1);
        }
    }
    /**
     * Called by the click listeners with the source id each was built with. Each case copies
     * mListener and mViewModel into locals first, so one click works with one pair of values read
     * once.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener1 = mListener;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel1 = mViewModel;

                // Only the listener must be present; a null view model is passed on to
                // onAvatarClick as it is.
                if ((listener1) != (null)) {
                    listener1.onAvatarClick(viewModel1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener1 = mListener;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel1 = mViewModel;

                // The share click needs the listener, the view model and a non-null share item, or
                // it does nothing. Otherwise the item's link URL is passed on, and it may itself
                // be null.
                if ((listener1) != (null) && (viewModel1) != (null)) {
                    // read viewModel.thirdShareForwardModel
                    androidx.databinding.ObservableField<com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem> viewModelThirdShareForwardModel = viewModel1.getThirdShareForwardModel();
                    if ((viewModelThirdShareForwardModel) != (null)) {
                        // read viewModel.thirdShareForwardModel.get()
                        com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem viewModelThirdShareForwardModelGet = viewModelThirdShareForwardModel.get();
                        if ((viewModelThirdShareForwardModelGet) != (null)) {
                            listener1.onThirdShareClick(viewModelThirdShareForwardModelGet.getLinkUrl());
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener1 = mListener;
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel1 = mViewModel;

                // As with the avatar, onItemClick receives the view model even when it is null.
                if ((listener1) != (null)) {
                    listener1.onItemClick(viewModel1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.multiChecked
        flag 1 (0x2L): viewModel.timeClearType
        flag 2 (0x4L): viewModel.isShowCheckBox
        flag 3 (0x8L): viewModel.thirdShareForwardModel
        flag 4 (0x10L): viewModel.conversationType
        flag 5 (0x20L): viewModel.avatar
        flag 6 (0x40L): viewModel.timeClearSurplusTxt
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): rebind all
        flag 10 (0x400L): linkThumbImg not empty
        flag 11 (0x800L): linkThumbImg empty
        flag 12 (0x1000L): linkThumbImg not empty
        flag 13 (0x2000L): linkThumbImg empty
        flag 14 (0x4000L): thirdIconUrl empty
        flag 15 (0x8000L): thirdIconUrl not empty
    flag mapping end*/
}
