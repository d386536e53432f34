/*
 * Binds a chat item layout that shows a forwarded chat record to a ChatMsgItemViewModel, and sends
 * clicks on three views to a ChatMsgItemViewModel.Listener. Setters and observable changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Bits 0x1 to 0x40 stand for the seven observables,
 * in the order of the onFieldChange ids 0 to 6; 0x80 is the listener, 0x100 the view model and
 * 0x200 a full refresh. Clicks pass through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which reads the current listener and view model at the moment of the
 * click.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem;

public class ItemChatOtherRecordBindingImpl extends ItemChatOtherRecordBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds views only through their binding tags, with no
        // included layouts and no id-only views.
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
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback144;
    @NonNull
    private final View.OnClickListener mCallback145;
    @NonNull
    private final View.OnClickListener mCallback143;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x200 before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatOtherRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views from the inflated tree into an array indexed 0 to 8, and
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatOtherRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots and matches the local field ids 0 to 6 used by
        // updateRegistration and onFieldChange. Slots 2 and 4 become the public ivAvatar and
        // llRecord fields.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag each view carried for mapBindings, so those tags no longer hold binding
        // markers once the views are stored in fields.
        this.ivAvatar.setTag(null);
        this.llRecord.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding, so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback144 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback145 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback143 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Called last so the first executeBindings pass is a full refresh over fields that are
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x200 alone is enough for a full refresh, because every mask in
                // executeBindings includes it; for example 0x301 & 0x200 is nonzero. This
                // assignment overwrites any pending bits rather than OR-ing into them.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave the binding unchanged and return false.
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
            // 0x80 is outside the 0x37f mask, so a new listener causes no value reads or view
            // updates. Clicks pick up mListener when they happen.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 appears in every value mask, so a new view model re-reads every field. It also
            // moves each observable registration onto the new model's objects, or drops it when
            // the model is null.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeClearType((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCheckBox((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelConversationType((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeClearSurplusTxt((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRecordForwardModel((ObservableField<RecordForwardItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1 and returns true. Any other field id is
        // ignored. The six handlers below follow the same rule for bits 0x2 to 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearType(ObservableInt ViewModelTimeClearType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationType(ObservableInt ViewModelConversationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordForwardModel(ObservableField<RecordForwardItem> ViewModelRecordForwardModel, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and is bound in a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        boolean viewModelIsMultiChecked = false;
        boolean viewModelIsShowCheckBox = false;
        int viewModelConversationTypeInt0 = 0;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        com.pelvilin.module_im.chat.entity.forward.RecordForwardItem viewModelRecordForwardModelGet = null;
        boolean viewModelTimeClearTypeGetInt0 = false;
        boolean viewModelConversationTypeInt1 = false;
        java.lang.String viewModelUserNickname = null;
        java.lang.String viewModelRecordForwardModelGetForwardTitle = null;
        java.lang.String viewModelRecordForwardModelGetForwardContents = null;

        // 0x37f covers bits 0x1 to 0x40, 0x100 and 0x200, but not 0x80. A pass caused only by a
        // new listener therefore skips all reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Runs when isMultiChecked changed (0x1), the view model changed (0x100) or a full
            // refresh is pending (0x200). With a null model the value stays false.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.isMultiChecked
                    ObservableBoolean ViewModelIsMultiChecked = null;
                if (viewModel != null) {
                    // read viewModel.isMultiChecked()
                    ViewModelIsMultiChecked = viewModel.isMultiChecked();
                }
                // Registers this observable in slot 0 so its later changes come back through
                // onFieldChange. Passing null when the model is null removes the earlier
                // registration.
                updateRegistration(0, ViewModelIsMultiChecked);


                if (ViewModelIsMultiChecked != null) {
                    // read viewModel.isMultiChecked.get()
                    viewModelIsMultiChecked = ViewModelIsMultiChecked.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.timeClearType
                    ObservableInt ViewModelTimeClearType = null;
                    // read viewModel.timeClearType.get()
                    int viewModelTimeClearTypeGet = 0;
                if (viewModel != null) {
                    // read viewModel.timeClearType()
                    ViewModelTimeClearType = viewModel.getTimeClearType();
                }
                updateRegistration(1, ViewModelTimeClearType);


                if (ViewModelTimeClearType != null) {
                    // read viewModel.timeClearType.get()
                    viewModelTimeClearTypeGet = ViewModelTimeClearType.get();
                }

                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeGetInt0 = viewModelTimeClearTypeGet >= 0;
            }
            // userNickname is read through a plain getter, not an observable. It refreshes only
            // when the view model changes or a full refresh runs.
            if ((dirtyFlags & 0x300L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel1 = viewModel;
                    // read viewModel != null ? viewModel.userNickname : null
                    java.lang.String viewModelUserNickname1 = null;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.userNickname
                            viewModelUserNickname1 = viewModel1.getUserNickname();
                    }

                viewModelUserNickname = viewModelUserNickname1;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.isShowCheckBox
                    ObservableBoolean ViewModelIsShowCheckBox = null;
                if (viewModel != null) {
                    // read viewModel.isShowCheckBox()
                    ViewModelIsShowCheckBox = viewModel.isShowCheckBox();
                }
                updateRegistration(2, ViewModelIsShowCheckBox);


                if (ViewModelIsShowCheckBox != null) {
                    // read viewModel.isShowCheckBox.get()
                    viewModelIsShowCheckBox = ViewModelIsShowCheckBox.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.conversationType
                    ObservableInt ViewModelConversationType = null;
                    // read viewModel.conversationType.get()
                    int viewModelConversationTypeGet = 0;
                if (viewModel != null) {
                    // read viewModel.conversationType()
                    ViewModelConversationType = viewModel.getConversationType();
                }
                updateRegistration(3, ViewModelConversationType);


                if (ViewModelConversationType != null) {
                    // read viewModel.conversationType.get()
                    viewModelConversationTypeGet = ViewModelConversationType.get();
                }


                // read viewModel.conversationType.get()
                viewModelConversationTypeInt0 = viewModelConversationTypeGet;


                // read viewModel.conversationType.get() == 1
                viewModelConversationTypeInt1 = (viewModelConversationTypeInt0) == (1);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.avatar
                    ObservableField<java.lang.String> ViewModelAvatar = null;
                if (viewModel != null) {
                    // read viewModel.avatar()
                    ViewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(4, ViewModelAvatar);


                if (ViewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = ViewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.timeClearSurplusTxt
                    ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt = null;
                if (viewModel != null) {
                    // read viewModel.timeClearSurplusTxt()
                    ViewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                }
                updateRegistration(5, ViewModelTimeClearSurplusTxt);


                if (ViewModelTimeClearSurplusTxt != null) {
                    // read viewModel.timeClearSurplusTxt.get()
                    viewModelTimeClearSurplusTxtGet = ViewModelTimeClearSurplusTxt.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.recordForwardModel
                    ObservableField<RecordForwardItem> ViewModelRecordForwardModel = null;
                if (viewModel != null) {
                    // read viewModel.recordForwardModel()
                    ViewModelRecordForwardModel = viewModel.getRecordForwardModel();
                }
                updateRegistration(6, ViewModelRecordForwardModel);


                if (ViewModelRecordForwardModel != null) {
                    // read viewModel.recordForwardModel.get()
                    viewModelRecordForwardModelGet = ViewModelRecordForwardModel.get();
                }


                // A null record leaves both strings null, and mboundView5 and mboundView6 then
                // receive null text.
                if (viewModelRecordForwardModelGet != null) {
                    // read viewModel.recordForwardModel.get().forwardTitle
                    viewModelRecordForwardModelGetForwardTitle = viewModelRecordForwardModelGet.getForwardTitle();
                    // read viewModel.recordForwardModel.get().forwardContents
                    viewModelRecordForwardModelGetForwardContents = viewModelRecordForwardModelGet.getForwardContents();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivAvatar.setOnClickListener(mCallback143);
            this.llRecord.setOnClickListener(mCallback144);
            this.mboundView8.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Passes the head_def drawable together with the avatar string, which may be null when
            // the model or observable is null.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.ivAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // mboundView1 takes its selected state from isMultiChecked and, below, its visibility
            // from isShowCheckBox.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiChecked);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBox);
            // mboundView8, which also carries callback 3, shares mboundView1's visibility rule.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelIsShowCheckBox);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelConversationTypeInt1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRecordForwardModelGetForwardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRecordForwardModelGetForwardContents);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTimeClearSurplusTxtGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelTimeClearTypeGetInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;



        // sourceId matches the ids given in the constructor: 1 is ivAvatar, 2 is llRecord and 3 is
        // mboundView8. With no listener the click is dropped. The view model is passed as it is,
        // which may be null.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onAvatarClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onForwardRecordClick(viewModel);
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
}
