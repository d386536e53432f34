/*
 * Binds one outgoing text chat row to a ChatMsgItemViewModel, a click listener and a URL-span
 * listener. Setters and observable-field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, rereads just the parts of the view model they
 * cover, re-registers the observables it read, and pushes the values into the views. Three
 * OnClickListener callbacks route taps back through _internalCallbackOnClick, which reads the
 * current listener and view model at click time. The bit meanings are listed in the flag-mapping
 * block at the end of the class.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatMineTextBindingImpl extends ItemChatMineTextBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id-only views, every view this class touches comes from
        // the tagged slots that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ItemChatMineTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, indices 0 to 7, from the layout's binding tags; the private
        // constructor reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemChatMineTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding can register, ids 0 to 6, matching
        // onFieldChange. Slot 5 is handed up as txtMyMsg, which is why there is no mboundView5.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags that mapBindings used to find each view leaves the view tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.txtMyMsg.setTag(null);
        // Linking the root to this binding lets later bind calls on the same view find it again
        // instead of mapping the views a second time.
        setRootTag(root);
        // listeners
        mCallback33 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        // Each callback carries a source id (3, 2 or 1) that _internalCallbackOnClick switches on.
        // They are created once here and attached to views only in the initial-binding pass of
        // executeBindings.
        mCallback32 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit and schedules the first pass, so every view is filled
        // before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is the initial-binding bit, and every mask tested in executeBindings includes
            // it, so the next pass refreshes every view and attaches the click listeners.
            // Assigning rather than OR-ing drops other pending bits, but this bit already covers
            // all of them.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller can tell that this layout does not
        // declare that variable.
        if (BR.urlListener == variableId) {
            setUrlListener((com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener) variable);
        } else if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUrlListener(@Nullable com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener UrlListener) {
        this.mUrlListener = UrlListener;
        synchronized (this) {
            // 0x80 appears only in mask 0x688, so a new URL listener makes the next pass re-apply
            // the message text with that listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.urlListener);
        super.requestRebind();
    }

    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x100 is in none of the masks tested in executeBindings, so this rebind updates no
            // view. The listener is read from mListener only when a click arrives.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is in every per-field mask, so a new or cleared view model makes the next pass
            // reread all seven observables and move the registrations to its fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. For example, a
        // change to the text field registered as 3 reaches case 3 and sets bit 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a whole-object notification (BR._all), which is how ObservableBoolean,
        // ObservableInt and ObservableField report a set, marks the row dirty. Any other field id
        // returns false and causes no rebind.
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

    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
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

    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change notified while this
            // pass runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener urlListener = mUrlListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        boolean viewModelIsMultiCheckedGet = false;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        int viewModelTimeClearTypeGet = 0;
        boolean viewModelTimeClearTypeShow = false;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        boolean viewModelIsShowCheckBoxGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelChatStatusError = false;
        boolean viewModelChatStatusPublish = false;
        int viewModelChatStatusErrorViewVISIBLEViewGONE = 0;
        int viewModelChatStatusPublishViewVISIBLEViewGONE = 0;

        // 0x6ff covers bits 0 to 7, 9 and 10, which are every input that needs a view-model read.
        // A pending listener bit (0x100) on its own skips this block.
        if ((dirtyFlags & 0x6ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isMultiChecked()
                    viewModelIsMultiChecked = viewModel.isMultiChecked();
                }
                // Called even when the observable is null, so that replacing or clearing the view
                // model also drops the registration on the old field.
                updateRegistration(0, viewModelIsMultiChecked);

                if (viewModelIsMultiChecked != null) {
                    viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                }
            }

            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTimeClearType()
                    viewModelTimeClearType = viewModel.getTimeClearType();
                }
                updateRegistration(1, viewModelTimeClearType);

                // With no view model or no field, the value stays 0, and 0 >= 0 shows the
                // countdown text. Only a negative type, such as -1, hides mboundView4.
                if (viewModelTimeClearType != null) {
                    viewModelTimeClearTypeGet = viewModelTimeClearType.get();
                }
                // read viewModel.getTimeClearType().get() >= 0
                viewModelTimeClearTypeShow = (viewModelTimeClearTypeGet) >= (0);
            }

            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowCheckBox()
                    viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                }
                updateRegistration(2, viewModelIsShowCheckBox);

                if (viewModelIsShowCheckBox != null) {
                    viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                }
            }

            if ((dirtyFlags & 0x688L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getText()
                    viewModelText = viewModel.getText();
                }
                updateRegistration(3, viewModelText);

                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
            }

            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTimeClearSurplusTxt()
                    viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                }
                updateRegistration(4, viewModelTimeClearSurplusTxt);

                if (viewModelTimeClearSurplusTxt != null) {
                    viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                }
            }

            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(5, viewModelAvatar);

                if (viewModelAvatar != null) {
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }

            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getChatStatus()
                    viewModelChatStatus = viewModel.getChatStatus();
                }
                updateRegistration(6, viewModelChatStatus);

                // A null status matches neither ERROR nor PUBLISH, so both status views below
                // become GONE.
                if (viewModelChatStatus != null) {
                    // read viewModel.getChatStatus().get()
                    viewModelChatStatusGet = viewModelChatStatus.get();
                }

                // read viewModel.getChatStatus().get() == ChatState.ERROR
                viewModelChatStatusError = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR);
                // read viewModel.getChatStatus().get() == ChatState.PUBLISH
                viewModelChatStatusPublish = (viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelChatStatusError) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelChatStatusPublish) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.getChatStatus().get() == ChatState.ERROR ? View.VISIBLE : View.GONE
                viewModelChatStatusErrorViewVISIBLEViewGONE = ((viewModelChatStatusError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getChatStatus().get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
                viewModelChatStatusPublishViewVISIBLEViewGONE = ((viewModelChatStatusPublish) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each view is written only when its own source bit, the view-model bit or
        // the initial bit is set, using the values read above.
        if ((dirtyFlags & 0x601L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // isShowCheckBox drives both the selection image (whose selected state comes from
            // isMultiChecked) and mboundView7, the view whose tap is callback 3.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The click listeners depend on nothing observable, so they are attached only on the
            // initial-binding bit.
            this.mboundView2.setOnClickListener(mCallback31);
            this.mboundView3.setOnClickListener(mCallback32);
            this.mboundView7.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // At most one of these two is visible: PUBLISH shows the RotateView, ERROR shows
            // mboundView3, and any other state or null hides both.
            this.mboundView2.setVisibility(viewModelChatStatusPublishViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelChatStatusErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView4, viewModelTimeClearTypeShow);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The head_def drawable is passed with the avatar URL, which is null when the view
            // model or its avatar field is missing.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.mboundView6, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x688L) != 0) {
            // The message text is applied together with a color resource for links and the current
            // urlListener. It reruns when either the text or the URL listener changes.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.setUrlLinkText(this.txtMyMsg, viewModelTextGet, getColorFromResource(txtMyMsg, R.color.color_55FAFF), urlListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source ids come from the constructor: 1 is the RotateView, 2 is mboundView3, and 3
        // is mboundView7.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;

                // The fields are read into locals, so the null check and the call see the same
                // listener. A tap with no listener does nothing, and the view model is passed on
                // even if it is null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Both the RotateView tap (case 1) and the mboundView3 tap (case 2) end in
                    // onResendClick.
                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Only the mboundView7 tap reports onItemClick.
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
        flag 3 (0x8L): viewModel.text
        flag 4 (0x10L): viewModel.timeClearSurplusTxt
        flag 5 (0x20L): viewModel.avatar
        flag 6 (0x40L): viewModel.chatStatus
        flag 7 (0x80L): urlListener
        flag 8 (0x100L): listener
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): initial binding
        flag 11 (0x800L): viewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.chatStatus.get() == ChatState.PUBLISH ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.chatStatus.get() == ChatState.ERROR ? View.VISIBLE : View.GONE
    flag mapping end*/
}
