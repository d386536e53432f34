/*
 * Binds a chat row layout to a ChatMsgItemViewModel, a click listener and a URL-link listener.
 * Setters and observable-field callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * mapped views. Each of the seven observables read from the view model is registered under an
 * index from 0 to 6 during binding, so its later changes come back through onFieldChange with that
 * index. Clicks on ivAvatar and on mboundView6 arrive as callback ids 1 and 2 and are forwarded to
 * the listener.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the click-callback Listener so both wrapped click listeners route back into
 * _internalCallbackOnClick on this object.
 */
public class ItemChatOtherTextBindingImpl extends ItemChatOtherTextBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map of pending work. Bits 0x1 to 0x40 are the seven observables in registration order:
     * isMultiChecked, timeClearType, isShowCheckBox, text, conversationType, avatar and
     * timeClearSurplusTxt. 0x80 is urlListener, 0x100 is listener, 0x200 is viewModel and 0x400 is
     * a full rebind. It starts all-ones until the constructor's invalidateAll replaces it with
     * 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public ItemChatOtherTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the 7 tagged views into an array indexed by tag
        // number. No included layouts and no id-only views are declared, so both static tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2 and 4 become the superclass fields ivAvatar and tvContent; the other indices
        // are kept in the private mboundView fields below.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each view's tag removes the markers mapBindings used, before setRootTag stores
        // this binding on the root.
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
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 given here are the sourceId values _internalCallbackOnClick switches on: 1
        // is attached to ivAvatar and 2 to mboundView6.
        mCallback50 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings pushes every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because every mask tested in executeBindings
                // contains 0x400, so this one bit refreshes everything.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id from BR and casts the value, so a value of the wrong type
        // throws ClassCastException. An id this layout does not declare returns false, so callers
        // can tell it was ignored.
        if (BR.urlListener == variableId) {
            setUrlListener((com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener) variable);
        }
        else if (BR.listener == variableId) {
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
    public void setUrlListener(@Nullable com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener UrlListener) {
        this.mUrlListener = UrlListener;
        synchronized(this) {
            // 0x80 appears only in the 0x688 mask, so a new URL listener re-runs just the
            // link-text binding on tvContent.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.urlListener);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x100 appears in no mask tested by executeBindings. Clicks read mListener at click
            // time, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every per-field mask, so a new view model re-reads and re-registers all
            // seven observables and also the nickname.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration; an unknown
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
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
        // Only a whole-object change (BR._all) sets the bit. Returning true tells the base class
        // to schedule a rebind; any other fieldId is ignored.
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
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showName = false;
        boolean isShowCheckBox = false;
        boolean viewModelTimeClearTypeShowTimeClearInt1 = false;
        com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener urlListener = mUrlListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        java.lang.String viewModelUserNickname = null;
        int viewModelTimeClearTypeInt0 = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField = null;
        java.lang.String viewModelText = null;
        androidx.databinding.ObservableInt viewModelConversationType = null;
        int viewModelConversationTypeInt0 = 0;
        java.lang.String viewModelAvatarAndroidObservableInt01 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTimeClearSurplusTxtAndroidObservableInt01 = null;
        boolean viewModelConversationType1 = false;

        // 0x601 is isMultiChecked (0x1) plus viewModel (0x200) plus full rebind (0x400). The other
        // masks below follow the same pattern for their own bit.
        if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isMultiChecked
                    viewModelIsMultiChecked = viewModel.isMultiChecked();
                }
                // Points slot 0 at the current observable, so its later changes reach
                // onFieldChange as id 0. showName stays false when the view model or the field is
                // null.
                updateRegistration(0, viewModelIsMultiChecked);


                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked.get()
                        showName = viewModelIsMultiChecked.get();
                    }
                }
        }
        // When the view model or the field is null, timeClearType defaults to 0, so the flag comes
        // out true because 0 >= 0. A value of -1 gives false.
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTimeClearType()
                    viewModelTimeClearType = viewModel.getTimeClearType();
                }
                updateRegistration(1, viewModelTimeClearType);


                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModelTimeClearType != null) {
                        // read viewModel.getTimeClearType().get()
                        viewModelTimeClearTypeInt0 = viewModelTimeClearType.get();
                    }


                    // read viewModel.getTimeClearType().get() >= 0
                    viewModelTimeClearTypeShowTimeClearInt1 = (viewModelTimeClearTypeInt0) >= (0);
                }
        }
        // The nickname comes from a plain getter with no observable, so it is refreshed only on a
        // new view model or a full rebind (0x600).
        if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserNickname()
                    viewModelUserNickname = viewModel.getUserNickname();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowCheckBox()
                    viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                }
                updateRegistration(2, viewModelIsShowCheckBox);


                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox().get()
                        isShowCheckBox = viewModelIsShowCheckBox.get();
                    }
                }
        }
        // 0x688 also includes urlListener (0x80), because the link text is rebuilt with the
        // listener captured in this pass.
        if ((dirtyFlags & 0x688L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getText()
                    viewModelTextField = viewModel.getText();
                }
                updateRegistration(3, viewModelTextField);


                if (viewModelTextField != null) {
                    // read viewModel.getText().get()
                    viewModelText = viewModelTextField.get();
                }
        }
        // The value defaults to 0 when unset, so the flag is true only when conversationType reads
        // exactly 1.
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getConversationType()
                    viewModelConversationType = viewModel.getConversationType();
                }
                updateRegistration(4, viewModelConversationType);


                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelConversationType != null) {
                        // read viewModel.getConversationType().get()
                        viewModelConversationTypeInt0 = viewModelConversationType.get();
                    }


                    // read viewModel.getConversationType().get() == 1
                    viewModelConversationType1 = (viewModelConversationTypeInt0) == (1);
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(5, viewModelAvatar);


                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModelAvatar != null) {
                        // read viewModel.getAvatar().get()
                        viewModelAvatarAndroidObservableInt01 = viewModelAvatar.get();
                    }
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTimeClearSurplusTxt()
                    viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                }
                updateRegistration(6, viewModelTimeClearSurplusTxt);


                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.getTimeClearSurplusTxt().get()
                        viewModelTimeClearSurplusTxtAndroidObservableInt01 = viewModelTimeClearSurplusTxt.get();
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a full rebind (0x400). They are fixed objects that
            // read mListener and mViewModel only when clicked.
            this.ivAvatar.setOnClickListener(mCallback49);
            this.mboundView6.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // When the view model or avatar field is null, a null avatar string is still passed to
            // loadRoundImage, together with the head_def drawable.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarAndroidObservableInt01);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // mboundView1 takes the isMultiChecked value, held in showName, through
            // onSelectBinding here and isShowCheckBox through onShowBinding below, so two separate
            // bits drive this view.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, showName);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, isShowCheckBox);
            // mboundView6 shares the isShowCheckBox flag with mboundView1 and also carries click
            // callback 2.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, isShowCheckBox);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationType1);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeClearSurplusTxtAndroidObservableInt01);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, viewModelTimeClearTypeShowTimeClearInt1);
        }
        if ((dirtyFlags & 0x688L) != 0) {

            // R.color.color_theme is resolved on each pass and handed to setUrlLinkText together
            // with urlListener.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.setUrlLinkText(this.tvContent, viewModelText, getColorFromResource(tvContent, R.color.color_theme), urlListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes either click do nothing, while viewModel is passed on even when it
        // is null.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // sourceId 1 comes from ivAvatar.
                    listener.onAvatarClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // sourceId 2 comes from mboundView6; any other id matches no case and does
                    // nothing.
                    listener.onItemClick(viewModel);
                }
                break;
            }
        }
    }
}
