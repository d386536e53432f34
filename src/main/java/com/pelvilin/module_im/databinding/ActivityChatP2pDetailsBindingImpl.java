/*
 * Implements the details-screen binding by keeping a bit mask of what changed and rebuilding only
 * the affected views. Setting the listener or the view model, or a set on one of six observables
 * in the view model, sets a bit and requests a rebind; onFieldChange maps each observable's slot
 * to its bit. executeBindings takes and clears the mask under the lock, re-reads and re-registers
 * the observables whose bits are set, then pushes values into the switches, texts and avatar.
 * Seven click callbacks, each with its own id, route through _internalCallbackOnClick to the
 * listener method for that id.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ActivityChatP2pDetailsBindingImpl extends ActivityChatP2pDetailsBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because nothing is included from other layouts; sViewsWithIds maps ids of
     * views that need no update logic to their slots in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 16 come after slots 0 to 13, which hold the other views, giving the 17 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.root, 14);
        sViewsWithIds.put(R.id.line_bottom, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
    }
    // views
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N], a view the base class does not expose; only this class
     * updates it or sets its click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView12;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView5;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.CommonLableLayout mboundView6;

    public ActivityChatP2pDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the slot array; mapBindings walks the inflated tree and fills each
        // slot, using sViewsWithIds for views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityChatP2pDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching onFieldChange cases 0 to 5. The casts pick
        // views by slot index, so this order must match the slot numbering: svTopChat is slot 7,
        // svDisturb 8, llSafe 9, svScreenshot 11.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (ch.ielse.view.SwitchView) bindings[8]
            , (ch.ielse.view.SwitchView) bindings[11]
            , (ch.ielse.view.SwitchView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Views that carry binding expressions get tags during inflation that mapBindings reads;
        // each is cleared here so the view's tag is free again.
        this.llSafe.setTag(null);
        this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.svDisturb.setTag(null);
        this.svScreenshot.setTag(null);
        this.svTopChat.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can return it
        // instead of creating another.
        setRootTag(root);
        // listeners
        mCallback128 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback132 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 6);
        mCallback130 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback129 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback127 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback133 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 7);
        mCallback131 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty so the first pass sets the click listeners and reads every
        // observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8; every mask tested in executeBindings includes it, so this one
                // bit makes every section run. That is why the mask is assigned here rather than
                // or-ed.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, observable change or invalidateAll until the next
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // ignored; the casts throw if variable has the wrong type.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is outside the 0x1bf mask, so a new listener alone re-reads no view-model values;
     * clicks read mListener when they happen, so the new listener is used even before the rebind
     * runs.
     */
    public void setListener(@Nullable com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every observable mask, so a new view model, or null, makes the next pass
     * re-read all six observables and move each registration to the new objects.
     */
    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel ViewModel) {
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
                return onChangeViewModelDisturbStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelScreenshotStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTimerClear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRemarkNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTopStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) count; ObservableInt.set sends that id, so any set
     * on disturbStatus dirties bit 0x1 and refreshes svDisturb.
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
     * Same pattern as slot 0; bit 0x2 drives only svScreenshot.
     */
    private boolean onChangeViewModelScreenshotStatus(androidx.databinding.ObservableInt ViewModelScreenshotStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the timer text in mboundView10.
     */
    private boolean onChangeViewModelTimerClear(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerClear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the nickname text in mboundView3.
     */
    private boolean onChangeViewModelRemarkNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only svTopChat.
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
     * Bit 0x20 drives only the avatar image in mboundView2.
     */
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
        // Copying and then zeroing the mask under the lock means a change that arrives while this
        // pass runs sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: status 0 gives closed
        // switches, and null strings reach the text and image setters.
        int viewModelDisturbStatusGet = 0;
        int viewModelScreenshotStatusGet = 0;
        int viewModelTopStatusGet = 0;
        boolean viewModelDisturbStatusInt1 = false;
        boolean viewModelScreenshotStatusInt1 = false;
        boolean viewModelTopStatusInt1 = false;
        com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener listener = mListener;
        com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelRemarkNickNameGet = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelTimerClearGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableInt viewModelTopStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerClear = null;
        androidx.databinding.ObservableInt viewModelDisturbStatus = null;
        androidx.databinding.ObservableInt viewModelScreenshotStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarkNickName = null;

        // 0x1bf is every bit except 0x40, the listener, so a pass caused only by setListener skips
        // all view-model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 = 0x100 (invalidate all) | 0x80 (view model replaced) | 0x1 (disturbStatus
            // set); each block below uses the same pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disturbStatus
                        viewModelDisturbStatus = viewModel.getDisturbStatus();
                    }
                    // Ties slot 0 to the current observable so a later set comes back through
                    // onFieldChange case 0; when viewModel is null this is called with null.
                    updateRegistration(0, viewModelDisturbStatus);


                    // The switch opens only for the value 1: with 2, -1 or no observable (value
                    // stays 0), svDisturb is set to closed.
                    if (viewModelDisturbStatus != null) {
                        // read viewModel.disturbStatus.get()
                        viewModelDisturbStatusGet = viewModelDisturbStatus.get();
                    }


                    // read viewModel.disturbStatus.get() == 1
                    viewModelDisturbStatusInt1 = (viewModelDisturbStatusGet) == (1);
            }
            // 0x182 adds the screenshotStatus bit 0x2 to the two shared bits.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenshotStatus
                        viewModelScreenshotStatus = viewModel.getScreenshotStatus();
                    }
                    // Slot 1 follows screenshotStatus; the same value-1 rule decides svScreenshot.
                    updateRegistration(1, viewModelScreenshotStatus);


                    if (viewModelScreenshotStatus != null) {
                        // read viewModel.screenshotStatus.get()
                        viewModelScreenshotStatusGet = viewModelScreenshotStatus.get();
                    }


                    // read viewModel.screenshotStatus.get() == 1
                    viewModelScreenshotStatusInt1 = (viewModelScreenshotStatusGet) == (1);
            }
            // 0x184: only the timer text depends on this read, so no other view is touched when
            // timerClear changes.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerClear
                        viewModelTimerClear = viewModel.getTimerClear();
                    }
                    updateRegistration(2, viewModelTimerClear);


                    if (viewModelTimerClear != null) {
                        // read viewModel.timerClear.get()
                        viewModelTimerClearGet = viewModelTimerClear.get();
                    }
            }
            // 0x188 covers remarkNickName; a null observable leaves the nickname string null.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarkNickName
                        viewModelRemarkNickName = viewModel.getRemarkNickName();
                    }
                    updateRegistration(3, viewModelRemarkNickName);


                    if (viewModelRemarkNickName != null) {
                        // read viewModel.remarkNickName.get()
                        viewModelRemarkNickNameGet = viewModelRemarkNickName.get();
                    }
            }
            // 0x190 covers topStatus, read with the same value-1 rule for svTopChat.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topStatus
                        viewModelTopStatus = viewModel.getTopStatus();
                    }
                    updateRegistration(4, viewModelTopStatus);


                    if (viewModelTopStatus != null) {
                        // read viewModel.topStatus.get()
                        viewModelTopStatusGet = viewModelTopStatus.get();
                    }


                    // read viewModel.topStatus.get() == 1
                    viewModelTopStatusInt1 = (viewModelTopStatusGet) == (1);
            }
            // 0x1a0 = 0x100 | 0x80 | 0x20 (avatar).
            if ((dirtyFlags & 0x1a0L) != 0) {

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
        }
        // Runs only when flag 8 is set, i.e. after invalidateAll; the callbacks are final, so
        // setting them once is enough and a later invalidateAll sets the same objects again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.llSafe.setOnClickListener(mCallback131);
            this.mboundView1.setOnClickListener(mCallback127);
            this.mboundView12.setOnClickListener(mCallback132);
            this.mboundView13.setOnClickListener(mCallback133);
            this.mboundView4.setOnClickListener(mCallback128);
            this.mboundView5.setOnClickListener(mCallback129);
            this.mboundView6.setOnClickListener(mCallback130);
        }
        // Each write reuses the mask of the block that read its value, so a value is passed on
        // only in a pass that just computed it.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelTimerClearGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Passes the head_def drawable together with the avatar string, which is null when
            // there is no view model or no avatar observable.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
        // Nickname text, refreshed under the same 0x188 mask as its read.
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelRemarkNickNameGet);
        }
        // The three switch writes happen only when their own bit, the view model bit or flag 8 is
        // set, so a change to one status leaves the other two switches untouched.
        if ((dirtyFlags & 0x181L) != 0) {

            this.svDisturb.setOpened(viewModelDisturbStatusInt1);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.svScreenshot.setOpened(viewModelScreenshotStatusInt1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.svTopChat.setOpened(viewModelTopStatusInt1);
        }
    }
    /**
     * Created once in the constructor; each wraps this object and a fixed id, and executeBindings
     * attaches them to their views.
     */
    private final View.OnClickListener mCallback128;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback127;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback131;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel.ChatP2PDetailClickListener listener = mListener;

        // sourceId is the id given to each OnClickListener in the constructor. With a null
        // listener every click does nothing, and an id outside 1 to 7 falls through the switch.
        switch(sourceId) {
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onAddClick();
                }
                break;
            }
            case 6: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClearChat();
                }
                break;
            }
            case 4: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFindChatContent();
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCheckPicture();
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onUserClick();
                }
                break;
            }
            case 7: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onComplaint();
                }
                break;
            }
            case 5: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onTimeClear();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.disturbStatus
        flag 1 (0x2L): viewModel.screenshotStatus
        flag 2 (0x4L): viewModel.timerClear
        flag 3 (0x8L): viewModel.remarkNickName
        flag 4 (0x10L): viewModel.topStatus
        flag 5 (0x20L): viewModel.avatar
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
