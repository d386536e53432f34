/*
 * Binds a group chat details screen to a ChatP2GDetailViewModel. It pulls views out of the
 * inflated layout by slot index, watches eleven observable fields of the view model, and pushes
 * their values into text, visibility, switches and click handlers. Setting the view model, the
 * listener or the avatar listener, or a change on any watched observable, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock and refreshes only the views whose bits were set. Clicks on fifteen views pass
 * through numbered callback wrappers into _internalCallbackOnClick, which forwards each one to a
 * method of the current click listener.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the callback Listener interface so that each click wrapper built in the constructor
 * can call back into this object with its own source id.
 */
public class ActivityChatP2gDetailsBindingImpl extends ActivityChatP2gDetailsBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included-layout bindings for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have ids but no binding expressions a fixed slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // line_bottom lands in slot 25 and tv_title in slot 26, the last two of the 27 slots; both
        // reach the superclass constructor as view arguments.
        sViewsWithIds.put(R.id.line_bottom, 25);
        sViewsWithIds.put(R.id.tv_title, 26);
    }
    // views
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;
    /**
     * Shown only when isLeaderOrManager is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Shown only to leaders or managers; its click is source id 8, which calls onGroupManager.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView11;
    /**
     * Click is source id 9 (onCheckPicture); no visibility is bound for it.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView12;
    /**
     * Click is source id 10 (onFindChatContent).
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView13;
    /**
     * Shown only to leaders or managers; click is source id 11 (onWithoutReceiveRedPocket).
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView14;
    /**
     * Shows the text of viewModel.timerClear.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shown only when isLeaderOrManager is true, as is mboundView20 below.
     */
    @NonNull
    private final android.view.View mboundView19;
    /**
     * Visible only when the group member count is 18 or more; click is source id 1
     * (onCheckAllGroupMember).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Click is source id 13 (onClearChat).
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView22;
    /**
     * Click is source id 14 (onComplaint).
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView23;
    /**
     * Click is source id 15 (onQuitGroup).
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows the group avatar URL as its right icon; its click (source id 2) and right arrow are
     * enabled only for leaders or managers.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView3;
    /**
     * Shows GroupNickName as right text; its click (source id 3) and right arrow follow
     * isLeaderOrManager.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView4;
    /**
     * Shows GroupInNickName as right text; click is source id 4 and is not gated by role.
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView5;
    /**
     * Click is source id 5 (onGroupQrCode).
     */
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView6;
    /**
     * Click is source id 6 (onGroupInstruct).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Click is source id 7 (onGroupNotice), clickable only when isLeaderOrManager is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Text comes from viewModel.groupBulletin; visibility comes from the groupBulletin of the bean
     * in viewModel.model.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each field name is five above its source id: mCallback11 carries id 6, and mCallback6
     * carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Maps the root's view tree into a 27-slot array, indices 0 to 26, using sViewsWithIds for
     * id-only views, then hands that array to the private constructor.
     */
    public ActivityChatP2gDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * 11 is the number of observable slots this binding can watch, matching localFieldId 0 to 10
     * in onFieldChange and the updateRegistration calls in executeBindings.
     */
    private ActivityChatP2gDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.pelvilin.android.widght.AvatarGridView) bindings[1]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (ch.ielse.view.SwitchView) bindings[16]
            , (ch.ielse.view.SwitchView) bindings[21]
            , (ch.ielse.view.SwitchView) bindings[15]
            , (android.widget.TextView) bindings[26]
            );
        // Clearing each bound view's tag removes the marker used to find it during mapping,
        // leaving the tag free once binding owns the view.
        this.groupAvatarView.setTag(null);
        this.llSafe.setTag(null);
        this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.svDisturb.setTag(null);
        this.svScreenshot.setTag(null);
        this.svTopChat.setTag(null);
        // Links this binding object to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 10);
        // Each wrapper calls _internalCallbackOnClick on this object with the fixed id given here;
        // ids run 1 to 15.
        mCallback11 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 14);
        mCallback6 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 15);
        mCallback14 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 13);
        mCallback7 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        // Marks the binding for a full refresh and schedules the first bind; the views keep their
        // layout defaults until it runs.
        invalidateAll();
    }

    /**
     * Assigns bit 14 alone instead of OR-ing. That is enough for a full refresh because every
     * view-model mask in executeBindings, such as 0x6001, includes 0x4000, and so does the
     * avatar-listener mask 0x5000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    /**
     * True while any dirty bit is still set. The read takes the same lock the setters and
     * executeBindings use when they change mDirtyFlags.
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
     * Sends a variable to the typed setter matching its BR id. An id this layout does not declare
     * returns false and changes nothing. A value of the wrong type for a known id fails its cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener) variable);
        }
        else if (BR.avatarListener == variableId) {
            setAvatarListener((com.pelvilin.android.widght.AvatarGridView.OnIconItemListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 11 (0x800), which no mask in executeBindings tests, so the rebind changes no view
     * for it. Clicks read mListener when they happen, so a new listener takes effect at once.
     */
    @Override
    public void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Sets bit 12 (0x1000). The 0x5000 mask in executeBindings then hands this listener, null
     * included, to groupAvatarView.
     */
    @Override
    public void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener AvatarListener) {
        this.mAvatarListener = AvatarListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.avatarListener);
        super.requestRebind();
    }
    /**
     * Sets bit 13 (0x2000), which is part of every 0x60xx mask. Replacing the view model therefore
     * re-reads and re-registers all eleven observables. With null, every slot is registered with
     * null and every bound value falls back to 0, false or null.
     */
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change; the case numbers
     * match the first argument of each updateRegistration call. Any other id returns false,
     * meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisturbStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelModel((androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelScreenshotStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsLeaderOrManager((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTopStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelGroupBulletin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGroupNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTimerClear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelGroupMemeberCount((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelGroupAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelGroupInNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0. ObservableInt.set and ObservableField.set
     * notify with BR._all, so ordinary value updates take this branch and any other field id
     * returns false.
     */
    private boolean onChangeViewModelDisturbStatus(androidx.databinding.ObservableInt ViewModelDisturbStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives only the visibility of mboundView9, through the bean's groupBulletin.
     */
    private boolean onChangeViewModelModel(androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupInfoBean> ViewModelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives the screenshot switch.
     */
    private boolean onChangeViewModelScreenshotStatus(androidx.databinding.ObservableInt ViewModelScreenshotStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives the leader-only views; executeBindings also derives bit 15 or 16 from it.
     */
    private boolean onChangeViewModelIsLeaderOrManager(androidx.databinding.ObservableInt ViewModelIsLeaderOrManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 drives the top-chat switch.
     */
    private boolean onChangeViewModelTopStatus(androidx.databinding.ObservableInt ViewModelTopStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives only the text of mboundView9.
     */
    private boolean onChangeViewModelGroupBulletin(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupBulletin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives the right text of mboundView4.
     */
    private boolean onChangeViewModelGroupNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives the text of mboundView18.
     */
    private boolean onChangeViewModelTimerClear(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerClear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 drives the 18-member visibility check on mboundView2.
     */
    private boolean onChangeViewModelGroupMemeberCount(androidx.databinding.ObservableInt ViewModelGroupMemeberCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 drives the avatar URL on mboundView3.
     */
    private boolean onChangeViewModelGroupAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 drives the right text of mboundView5.
     */
    private boolean onChangeViewModelGroupInNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupInNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change arriving mid-pass sets fresh bits
     * and triggers another pass instead of being lost. It first reads every dirty value into
     * locals, then writes views in a second phase.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once into locals, so the whole pass uses one set of values
        // even if a setter runs meanwhile.
        com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener listener = mListener;
        com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener = mAvatarListener;
        com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel viewModel = mViewModel;
        // Locals start at type defaults. When a block runs with a null view model or a null
        // observable, they stay 0, false or null, which turns switches off and hides gated views.
        int iconSize = 0;
        androidx.databinding.ObservableInt viewModelDisturbStatus = null;
        int viewModelDisturbStatusGet = 0;
        boolean viewModelDisturbStatusGetInt1 = false;
        androidx.databinding.ObservableField<com.pelvilin.module_im.leancloud.entity.GroupInfoBean> viewModelModel = null;
        com.pelvilin.module_im.leancloud.entity.GroupInfoBean modelGet = null;
        java.lang.String modelGetGroupBulletin = null;
        boolean hasGroupBulletin = false;
        androidx.databinding.ObservableInt viewModelScreenshotStatus = null;
        int viewModelScreenshotStatusGet = 0;
        boolean viewModelScreenshotStatusGetInt1 = false;
        androidx.databinding.ObservableInt viewModelIsLeaderOrManager = null;
        int viewModelIsLeaderOrManagerGet = 0;
        boolean isLeaderOrManagerGetInt1 = false;
        boolean isLeaderOrManagerGetInt2 = false;
        boolean isLeaderOrManager = false;
        androidx.databinding.ObservableInt viewModelTopStatus = null;
        int viewModelTopStatusGet = 0;
        boolean viewModelTopStatusGetInt1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupBulletin = null;
        java.lang.String viewModelGroupBulletinGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupNickName = null;
        java.lang.String viewModelGroupNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerClear = null;
        java.lang.String viewModelTimerClearGet = null;
        androidx.databinding.ObservableInt viewModelGroupMemeberCount = null;
        int viewModelGroupMemeberCountGet = 0;
        boolean groupMemeberCountGetInt18 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupAvatar = null;
        java.lang.String viewModelGroupAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupInNickName = null;
        java.lang.String viewModelGroupInNickNameGet = null;

        // Bit 14 comes only from invalidateAll. iconSize then holds the int R.dimen.dp_24 as it
        // stands, and that int is passed to setIvRightSize below.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read @dimen/dp_24
                iconSize = R.dimen.dp_24;
        }
        // 0x67ff combines bits 0 to 10, the view-model bit 13 and the full-refresh bit 14. Bits 11
        // and 12 are left out because the listeners need no view-model reads.
        if ((dirtyFlags & 0x67ffL) != 0) {


            // Each block below runs when its own observable changed, the view model was replaced
            // (0x2000) or a full refresh was requested (0x4000). For example, 0x6001 is bit 0 plus
            // those two.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disturbStatus
                        viewModelDisturbStatus = viewModel.getDisturbStatus();
                    }
                    // Registering slot 0 observes the current ObservableInt and drops whatever was
                    // observed there before; passing null leaves the slot unobserved.
                    updateRegistration(0, viewModelDisturbStatus);


                    // Only the exact value 1 turns the switch on; 0, 2 or any other value leaves
                    // it off.
                    if (viewModelDisturbStatus != null) {
                        // read viewModel.disturbStatus.get()
                        viewModelDisturbStatusGet = viewModelDisturbStatus.get();
                    }


                    // read viewModel.disturbStatus.get() == 1
                    viewModelDisturbStatusGetInt1 = (viewModelDisturbStatusGet) == (1);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    // Only the ObservableField holder is registered. Setting a new bean into it
                    // triggers this block, but changes made inside the bean are not observed here.
                    updateRegistration(1, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.get()
                        modelGet = viewModelModel.get();
                    }


                    // A null view model, null holder, null bean or a null or empty groupBulletin
                    // all give hasGroupBulletin false, since TextUtils.isEmpty accepts null.
                    if (modelGet != null) {
                        // read viewModel.model.get().groupBulletin
                        modelGetGroupBulletin = modelGet.getGroupBulletin();
                    }


                    // read !TextUtils.isEmpty(viewModel.model.get().groupBulletin)
                    hasGroupBulletin = !android.text.TextUtils.isEmpty(modelGetGroupBulletin);
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenshotStatus
                        viewModelScreenshotStatus = viewModel.getScreenshotStatus();
                    }
                    // The same rule applies to the screenshot switch: value 1 means on.
                    updateRegistration(2, viewModelScreenshotStatus);


                    if (viewModelScreenshotStatus != null) {
                        // read viewModel.screenshotStatus.get()
                        viewModelScreenshotStatusGet = viewModelScreenshotStatus.get();
                    }


                    // read viewModel.screenshotStatus.get() == 1
                    viewModelScreenshotStatusGetInt1 = (viewModelScreenshotStatusGet) == (1);
            }
            // The role value decides the leader-only views; 1 and 2 both count as leader or
            // manager.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLeaderOrManager
                        viewModelIsLeaderOrManager = viewModel.isLeaderOrManager();
                    }
                    updateRegistration(3, viewModelIsLeaderOrManager);


                    if (viewModelIsLeaderOrManager != null) {
                        // read viewModel.isLeaderOrManager.get()
                        viewModelIsLeaderOrManagerGet = viewModelIsLeaderOrManager.get();
                    }


                    // read viewModel.isLeaderOrManager.get() == 1
                    isLeaderOrManagerGetInt1 = (viewModelIsLeaderOrManagerGet) == (1);
                // Picks which branch of the later ternary is needed. Value 1 sets bit 16 and skips
                // the == 2 test. Any other value sets bit 15, so the 0x8000 block evaluates it.
                if((dirtyFlags & 0x6008L) != 0) {
                    if(isLeaderOrManagerGetInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topStatus
                        viewModelTopStatus = viewModel.getTopStatus();
                    }
                    // Top-chat state follows the same == 1 rule.
                    updateRegistration(4, viewModelTopStatus);


                    if (viewModelTopStatus != null) {
                        // read viewModel.topStatus.get()
                        viewModelTopStatusGet = viewModelTopStatus.get();
                    }


                    // read viewModel.topStatus.get() == 1
                    viewModelTopStatusGetInt1 = (viewModelTopStatusGet) == (1);
            }
            // The bulletin text uses viewModel.groupBulletin, while its visibility in the 0x6002
            // block uses the bean's groupBulletin; the two are tracked by separate bits.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupBulletin
                        viewModelGroupBulletin = viewModel.getGroupBulletin();
                    }
                    updateRegistration(5, viewModelGroupBulletin);


                    if (viewModelGroupBulletin != null) {
                        // read viewModel.groupBulletin.get()
                        viewModelGroupBulletinGet = viewModelGroupBulletin.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.GroupNickName
                        viewModelGroupNickName = viewModel.getGroupNickName();
                    }
                    // Slot 6 holds the group nickname observable.
                    updateRegistration(6, viewModelGroupNickName);


                    if (viewModelGroupNickName != null) {
                        // read viewModel.GroupNickName.get()
                        viewModelGroupNickNameGet = viewModelGroupNickName.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerClear
                        viewModelTimerClear = viewModel.getTimerClear();
                    }
                    // Slot 7 holds the timerClear text observable.
                    updateRegistration(7, viewModelTimerClear);


                    if (viewModelTimerClear != null) {
                        // read viewModel.timerClear.get()
                        viewModelTimerClearGet = viewModelTimerClear.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupMemeberCount
                        viewModelGroupMemeberCount = viewModel.getGroupMemeberCount();
                    }
                    // Slot 8 holds the member count.
                    updateRegistration(8, viewModelGroupMemeberCount);


                    if (viewModelGroupMemeberCount != null) {
                        // read viewModel.groupMemeberCount.get()
                        viewModelGroupMemeberCountGet = viewModelGroupMemeberCount.get();
                    }


                    // read viewModel.groupMemeberCount.get() >= 18
                    groupMemeberCountGetInt18 = (viewModelGroupMemeberCountGet) >= (18);
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupAvatar
                        viewModelGroupAvatar = viewModel.getGroupAvatar();
                    }
                    // Slot 9 holds the avatar URL observable.
                    updateRegistration(9, viewModelGroupAvatar);


                    if (viewModelGroupAvatar != null) {
                        // read viewModel.groupAvatar.get()
                        viewModelGroupAvatarGet = viewModelGroupAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.GroupInNickName
                        viewModelGroupInNickName = viewModel.getGroupInNickName();
                    }
                    // Slot 10 holds the GroupInNickName observable.
                    updateRegistration(10, viewModelGroupInNickName);


                    if (viewModelGroupInNickName != null) {
                        // read viewModel.GroupInNickName.get()
                        viewModelGroupInNickNameGet = viewModelGroupInNickName.get();
                    }
            }
        }
        // Runs only when bit 15 was set earlier in this same pass, that is, when the role value
        // was not 1. It reuses viewModelIsLeaderOrManagerGet read above.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read viewModel.isLeaderOrManager.get() == 2
                isLeaderOrManagerGetInt2 = (viewModelIsLeaderOrManagerGet) == (2);
        }
        // Traced: value 1 gives true directly. Value 2 sets bit 15, the == 2 test is true, and the
        // result is true. Value 0 or 3 gives false.
        if ((dirtyFlags & 0x6008L) != 0) {

                // read viewModel.isLeaderOrManager.get() == 1 ? true : viewModel.isLeaderOrManager.get() == 2 ? true : false
                isLeaderOrManager = isLeaderOrManagerGetInt1 ? true : (isLeaderOrManagerGetInt2);
        }

        // 0x5000 is the avatar-listener bit plus the full-refresh bit, so the grid gets its
        // listener again after invalidateAll.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.groupAvatarView.setListener(avatarListener);
        }
        // The click wrappers never change, so they are attached only on a full refresh. They read
        // mListener at click time, so setListener needs no re-attach.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.llSafe.setOnClickListener(mCallback17);
            this.mboundView11.setOnClickListener(mCallback13);
            this.mboundView12.setOnClickListener(mCallback14);
            this.mboundView13.setOnClickListener(mCallback15);
            this.mboundView14.setOnClickListener(mCallback16);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView22.setOnClickListener(mCallback18);
            this.mboundView23.setOnClickListener(mCallback19);
            this.mboundView24.setOnClickListener(mCallback20);
            this.mboundView3.setIvRightSize(iconSize);
            this.mboundView5.setOnClickListener(mCallback9);
            this.mboundView6.setOnClickListener(mCallback10);
            this.mboundView7.setOnClickListener(mCallback11);
        }
        // Applies role gating. Six views are shown or hidden by isLeaderOrManager, the right
        // arrows of mboundView3 and mboundView4 follow it, and three rows get their click wrapper
        // with clickable tied to it.
        if ((dirtyFlags & 0x6008L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.llSafe, isLeaderOrManager);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView10, isLeaderOrManager);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView11, isLeaderOrManager);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView14, isLeaderOrManager);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView19, isLeaderOrManager);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView20, isLeaderOrManager);
            this.mboundView3.setRightNextVisible(isLeaderOrManager);
            // This adapter sets the listener and then calls setClickable with the flag, so a
            // non-leader tap on this row does not fire it.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback7, isLeaderOrManager);
            this.mboundView4.setRightNextVisible(isLeaderOrManager);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback8, isLeaderOrManager);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView8, mCallback12, isLeaderOrManager);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // The text adapter writes only when the new text differs from what the view shows; a
            // null value clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelTimerClearGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Visibility is the 18-member result from the 0x6100 block.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView2, groupMemeberCountGetInt18);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.mboundView3.setIvRightUrl(viewModelGroupAvatarGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.mboundView4.setRightText(viewModelGroupNickNameGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.mboundView5.setRightText(viewModelGroupInNickNameGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelGroupBulletinGet);
        }
        // The bulletin line is hidden when the bean's groupBulletin is null or empty, whatever
        // viewModel.groupBulletin holds.
        if ((dirtyFlags & 0x6002L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, hasGroupBulletin);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Each switch is opened only when its status value was exactly 1.
            this.svDisturb.setOpened(viewModelDisturbStatusGetInt1);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.svScreenshot.setOpened(viewModelScreenshotStatusGetInt1);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.svTopChat.setOpened(viewModelTopStatusGetInt1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel.ChatP2GDetailClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is the id given to the wrapper in the constructor, and each case forwards to
        // one listener method. A null listener makes the click do nothing, and an id outside 1 to
        // 15 matches no case.
        switch(sourceId) {
            // Id 1 comes from mboundView2, shown only at 18 or more members.
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onCheckAllGroupMember();
                }
                break;
            }
            // Id 10 comes from mboundView13.
            case 10: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFindChatContent();
                }
                break;
            }
            // Id 11 comes from mboundView14, a leader-only row.
            case 11: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onWithoutReceiveRedPocket();
                }
                break;
            }
            // Id 12 comes from llSafe, shown only to leaders or managers.
            case 12: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onTimeClear();
                }
                break;
            }
            // Id 13 comes from mboundView22.
            case 13: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClearChat();
                }
                break;
            }
            // Id 14 comes from mboundView23.
            case 14: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onComplaint();
                }
                break;
            }
            // Id 15 comes from mboundView24.
            case 15: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onQuitGroup();
                }
                break;
            }
            // Id 2 comes from mboundView3, which is clickable only when isLeaderOrManager is true.
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onModifyGroupAvatar();
                }
                break;
            }
            // Id 3 comes from mboundView4, also clickable only for leaders or managers.
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onModifyGroupName();
                }
                break;
            }
            // Id 4 comes from mboundView5, which has no role gate.
            case 4: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onModifyGroupInName();
                }
                break;
            }
            // Id 5 comes from mboundView6.
            case 5: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onGroupQrCode();
                }
                break;
            }
            // Id 6 comes from mboundView7.
            case 6: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onGroupInstruct();
                }
                break;
            }
            // Id 7 comes from mboundView8, which is clickable only for leaders or managers.
            case 7: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onGroupNotice();
                }
                break;
            }
            // Id 8 comes from mboundView11, a leader-only row.
            case 8: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onGroupManager();
                }
                break;
            }
            // Id 9 comes from mboundView12.
            case 9: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onCheckPicture();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.disturbStatus
        flag 1 (0x2L): viewModel.model
        flag 2 (0x4L): viewModel.screenshotStatus
        flag 3 (0x8L): viewModel.isLeaderOrManager
        flag 4 (0x10L): viewModel.topStatus
        flag 5 (0x20L): viewModel.groupBulletin
        flag 6 (0x40L): viewModel.GroupNickName
        flag 7 (0x80L): viewModel.timerClear
        flag 8 (0x100L): viewModel.groupMemeberCount
        flag 9 (0x200L): viewModel.groupAvatar
        flag 10 (0x400L): viewModel.GroupInNickName
        flag 11 (0x800L): listener
        flag 12 (0x1000L): avatarListener
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): static bindings (click listeners, icon size)
        flag 15 (0x8000L): viewModel.isLeaderOrManager.get() == 1 is false
        flag 16 (0x10000L): viewModel.isLeaderOrManager.get() == 1 is true
    flag mapping end*/
}
