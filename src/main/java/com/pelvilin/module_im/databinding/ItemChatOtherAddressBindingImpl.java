/*
 * Binds a chat item that shows a shared location. It pushes values from a ChatMsgItemViewModel
 * into views mapped from the layout, and routes three clicks to a ChatMsgItemViewModel.Listener.
 * Setters, observable callbacks and invalidateAll only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits, re-reads only the parts of the view model whose
 * bits are set, moves its observable registrations to the current objects, and writes the views.
 * Seven observables fill listener slots 0 to 6, which onFieldChange maps back to flags 0x1 to
 * 0x40.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.binding.ViewBindingAdapter;
import com.pelvilin.app.uiframework.binding.image.ViewAdapter;
import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

/**
 * Also acts as the target of the three OnClickListener objects built in the constructor; each one
 * calls back into _internalCallbackOnClick with its own id.
 */
public class ItemChatOtherAddressBindingImpl extends ItemChatOtherAddressBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_position, 9);
        sViewsWithIds.put(R.id.map, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 gets two values: its selected state from isMultiChecked and its shown state from
     * isShowCheckBox.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * mboundView8 shares the isShowCheckBox value with mboundView1 and carries the click with id
     * 3.
     */
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;

    /**
     * mapBindings walks the root view and returns an array of 11 views, one for each slot from 0
     * to 10, which the private constructor unpacks by index.
     */
    public ItemChatOtherAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemChatOtherAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable listener slots and matches the updateRegistration indices
        // 0 to 6 in executeBindings. Slots 2 and 6 become ivAvatar and llAddress, and slots 9 and
        // 10 are the two views that have only an id.
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (com.amap.api.maps2d.MapView) bindings[10]
        );
        // Clears the tag that each bound view carried so mapBindings could find it, which leaves
        // the view's tag free.
        this.ivAvatar.setTag(null);
        this.llAddress.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 1);
        // Requests the first bind. Without it the click listeners, which are attached only under
        // flag 0x200, would never be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only flag 9 (0x200) and replaces any pending bits. Nothing is lost, because every
        // mask tested in executeBindings includes 0x200, so this still forces each view update and
        // the click-listener setup.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the listener-only bit 0x80, even though that
        // bit changes no view.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setters and returns false for any other id, so the caller
     * can tell that this layout has no such variable. A value of the wrong type fails the cast
     * with ClassCastException; null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((ChatMsgItemViewModel.Listener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ChatMsgItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x80 lies outside the 0x37f gate in executeBindings and no view update tests it, so the
     * rebind scheduled here writes nothing. The new listener still takes effect, because click
     * handling reads mListener at click time.
     */
    @Override
    public void setListener(@Nullable ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Flag 0x100 is part of every view-model mask, so the next executeBindings re-reads all seven
     * observables and the nickname. It also moves each listener slot from the old view model's
     * observables to the new one's.
     */
    @Override
    public void setViewModel(@Nullable ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered in slot localFieldId notifies, with the same slot
        // numbers as the updateRegistration calls; for example, slot 3 is the address model.
        // Returning true makes the base class schedule a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelAddressModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.AddressModel>) object, fieldId);
            case 4:
                return onChangeViewModelConversationType((androidx.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler reacts only to BR._all, the id these observables report when their
     * value is set, and sets flag 1 << slot. Any other fieldId is ignored and causes no rebind.
     */
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flag 0x8 refreshes both address text views together, because title and description are read
     * in the same block.
     */
    private boolean onChangeViewModelAddressModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.AddressModel> ViewModelAddressModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConversationType(androidx.databinding.ObservableInt ViewModelConversationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConversationTypeInt0Int1 = false;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        boolean viewModelTimeClearTypeGetJavaLangIntegerInt0J = false;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCheckBox = false;
        java.lang.String viewModelAddressModelGetLocationDesc = null;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiCheckedJavaLangBoolean = false;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelConversationType = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTimeClearTypeJavaLangIntegerInt0 = 0;
        java.lang.String viewModelUserNickname = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelAddressModelGetLocationTitle = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.AddressModel> viewModelAddressModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;

        // 0x37f covers every flag except 0x80 (listener). No view value depends on the listener,
        // so a change to the listener alone skips all reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301 is isMultiChecked (0x1), viewModel (0x100) and full invalidation (0x200)
            // combined. Each block below follows this pattern with its own flag, so it re-runs
            // when its observable fires, when the view model is replaced, or when everything is
            // invalidated.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.isMultiChecked
                viewModelIsMultiChecked = null;
                if (viewModel != null) {
                    // read viewModel.isMultiChecked()
                    viewModelIsMultiChecked = viewModel.isMultiChecked();
                }
                // Points slot 0 at the current observable, or drops the registration when it is
                // null, so that a later set() on isMultiChecked reaches onFieldChange.
                updateRegistration(0, viewModelIsMultiChecked);


                if (viewModelIsMultiChecked != null) {
                    // read viewModel.isMultiChecked.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiCheckedJavaLangBoolean = viewModelIsMultiChecked.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.timeClearType
                viewModelTimeClearType = null;
                if (viewModel != null) {
                    // read viewModel.getTimeClearType()
                    viewModelTimeClearType = viewModel.getTimeClearType();
                }
                updateRegistration(1, viewModelTimeClearType);


                // When the observable is null the int stays 0, and 0 >= 0 makes the flag below
                // true; a value of -1 gives false and 2 gives true.
                if (viewModelTimeClearType != null) {
                    // read viewModel.timeClearType.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimeClearTypeJavaLangIntegerInt0 = viewModelTimeClearType.get();
                }


                // read (viewModel.timeClearType.get()) >= (0)
                viewModelTimeClearTypeGetJavaLangIntegerInt0J = (androidxDatabindingViewDataBindingSafeUnboxViewModelTimeClearTypeJavaLangIntegerInt0) >= (0);
            }
            // userNickname comes from a plain getter, not an observable, so it has no listener
            // slot. It is re-read only when the view model is replaced or everything is
            // invalidated, and changing it in place does not update mboundView3.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userNickname
                    viewModelUserNickname = viewModel.getUserNickname();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.isShowCheckBox
                viewModelIsShowCheckBox = null;
                if (viewModel != null) {
                    // read viewModel.isShowCheckBox()
                    viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                }
                // Slot 2 must follow the current isShowCheckBox, or a later set() on it would not
                // reach the two views it shows or hides.
                updateRegistration(2, viewModelIsShowCheckBox);


                if (viewModelIsShowCheckBox != null) {
                    // read viewModel.isShowCheckBox.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCheckBox = viewModelIsShowCheckBox.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.addressModel
                viewModelAddressModel = null;
                if (viewModel != null) {
                    // read viewModel.getAddressModel()
                    viewModelAddressModel = viewModel.getAddressModel();
                }
                // Only the outer ObservableField is watched here. Changing fields inside the same
                // AddressModel object without a new set() does not raise flag 0x8.
                updateRegistration(3, viewModelAddressModel);


                if (viewModelAddressModel != null) {
                    // read viewModel.addressModel.get()
                    com.pelvilin.module_im.leancloud.entity.AddressModel viewModelAddressModelGet = viewModelAddressModel.get();

                    // If there is no view model, no field or a null AddressModel, the title and
                    // description both stay null, and both text views receive null.
                    if (viewModelAddressModelGet != null) {
                        // read viewModel.addressModel.get().getLocationDesc()
                        viewModelAddressModelGetLocationDesc = viewModelAddressModelGet.getLocationDesc();
                        // read viewModel.addressModel.get().getLocationTitle()
                        viewModelAddressModelGetLocationTitle = viewModelAddressModelGet.getLocationTitle();
                    }
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.conversationType
                viewModelConversationType = null;
                if (viewModel != null) {
                    // read viewModel.getConversationType()
                    viewModelConversationType = viewModel.getConversationType();
                }
                updateRegistration(4, viewModelConversationType);


                // A null conversationType leaves the int at 0, so the == 1 test below is false;
                // only the exact value 1 gives true.
                if (viewModelConversationType != null) {
                    // read viewModel.conversationType.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelConversationType = viewModelConversationType.get();
                }


                // read (viewModel.conversationType.get()) == (1)
                androidxDatabindingViewDataBindingSafeUnboxViewModelConversationTypeInt0Int1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelConversationType) == (1);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.avatar
                viewModelAvatar = null;
                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(5, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.timeClearSurplusTxt
                viewModelTimeClearSurplusTxt = null;
                if (viewModel != null) {
                    // read viewModel.getTimeClearSurplusTxt()
                    viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                }
                // Slot 6 is re-pointed before the read, so the text shown and the observable being
                // watched always come from the same view model.
                updateRegistration(6, viewModelTimeClearSurplusTxt);


                if (viewModelTimeClearSurplusTxt != null) {
                    // read viewModel.timeClearSurplusTxt.get()
                    viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                }
            }
        }
        // The three click listeners are attached only on a full invalidation, which the
        // constructor triggers. They never need replacing, because they dispatch through whatever
        // mListener holds at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivAvatar.setOnClickListener(mCallback24);
            this.llAddress.setOnClickListener(mCallback25);
            this.mboundView8.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Passes the head_def drawable together with the avatar string. The string is null
            // when the view model, its avatar field or that field's value is null.
            ViewAdapter.loadRoundImage(this.ivAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The selected state of mboundView1 here and its shown state below re-run
            // independently, each under its own mask.
            ViewBindingAdapter.onSelectBinding(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiCheckedJavaLangBoolean);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Both views take the same isShowCheckBox value, so they always appear or hide
            // together.
            ViewBindingAdapter.onShowBinding(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCheckBox);
            ViewBindingAdapter.onShowBinding(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCheckBox);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // mboundView3 holds the nickname, but whether it shows follows conversationType == 1,
            // which is a separate observable with its own flag.
            ViewBindingAdapter.onShowBinding(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelConversationTypeInt0Int1);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAddressModelGetLocationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAddressModelGetLocationDesc);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTimeClearSurplusTxtGet);
        }
        // The text of mboundView7 (flag 0x40) and its shown state (flag 0x2, timeClearType >= 0)
        // come from different observables, so either one can change without rewriting the other.
        if ((dirtyFlags & 0x302L) != 0) {

            ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelTimeClearTypeGetJavaLangIntegerInt0J);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Id 2 comes from mCallback25 on llAddress.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // listener.onAddressClick(viewModel)
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onAddressClick(viewModel);
                }
                break;
            }
            // Id 3 comes from mCallback26 on mboundView8, the view shown or hidden with the
            // checkbox.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // listener.onItemClick(viewModel)
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onItemClick(viewModel);
                }
                break;
            }
            // Id 1 comes from mCallback24 on ivAvatar.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // listener.onAvatarClick(viewModel)
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onAvatarClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMultiChecked
        flag 1 (0x2L): viewModel.timeClearType
        flag 2 (0x4L): viewModel.isShowCheckBox
        flag 3 (0x8L): viewModel.addressModel
        flag 4 (0x10L): viewModel.conversationType
        flag 5 (0x20L): viewModel.avatar
        flag 6 (0x40L): viewModel.timeClearSurplusTxt
        flag 7 (0x80L): listener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
