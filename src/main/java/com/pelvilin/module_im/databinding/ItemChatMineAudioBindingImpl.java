/*
 * Binds one chat row for an audio message sent by the local user to a ChatMsgItemViewModel and a
 * click listener. Setting either variable, or a change in any of eight observables on the view
 * model, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose mask overlaps them. Clicks on five views pass
 * through OnClickListener objects that carry ids 1 to 5 into _internalCallbackOnClick. That method
 * reads the current listener and view model at click time and forwards to onVoiceClick,
 * onResendClick or onItemClick.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatMineAudioBindingImpl extends ItemChatMineAudioBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps frame_myVoice to slot 10, so mapBindings puts that view, which has an id but no binding
     * expression, into bindings[10].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_myVoice, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.pelvilin.app.uiframework.widget.RotateView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Each callback pairs this binding with a fixed source id, and that id alone picks the
     * listener method run in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ItemChatMineAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 11 views into an array indexed by binding slot,
        // using tags for bound views and sViewsWithIds for frame_myVoice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChatMineAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7, that executeBindings registers with
        // updateRegistration; bindings[10], [2], [4] and [3] become the superclass view fields.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags mapBindings used to find each bound view leaves the views' tags null
        // once they are mapped.
        this.imgMyVoiceHead.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.pelvilin.app.uiframework.widget.RotateView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.txtMyVideoVoice.setTag(null);
        this.txtMyVoice.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from that view
        // finds this object.
        setRootTag(root);
        // listeners
        mCallback116 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 is txtMyVoice, 2 txtMyVideoVoice, 3 mboundView6, 4 mboundView7 and 5
        // mboundView9; executeBindings attaches them under bit 0x400.
        mCallback120 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        mCallback117 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback118 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback119 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        // Runs last, so the first bind sees every view field and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x400 alone is enough because every mask tested in
                // executeBindings contains it, so the next pass re-reads and re-registers all
                // eight observables and also attaches the click listeners, which happens only
                // under this bit.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while a change is recorded in mDirtyFlags that executeBindings has not yet taken and
     * cleared.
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
            // Any id other than listener or viewModel leaves both fields untouched and reports
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x100 is in no mask in executeBindings, so a new listener alone changes no view;
            // the click handler reads mListener when the click happens.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every mask, so a new view model makes the next pass re-read all
            // eight observables and register them from the new object.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0
        // isMultiChecked, 1 voiceDuration, 2 timeClearType, 3 timeClearSurplusTxt, 4 isVideoVoice,
        // 5 chatStatus, 6 isShowCheckBox, 7 avatar; slot n sets dirty bit 1 shifted left by n, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMultiChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVoiceDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeClearType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTimeClearSurplusTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVideoVoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelChatStatus((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChecked(androidx.databinding.ObservableBoolean ViewModelIsMultiChecked, int fieldId) {
        // Only BR._all, the id sent when an observable's whole value changes, marks the bit and
        // returns true; any other field id schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the text of both mboundView5 and txtMyVideoVoice.
     */
    private boolean onChangeViewModelVoiceDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelVoiceDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 affects only whether mboundView8 is shown, through the timeClearType >= 0 test.
     */
    private boolean onChangeViewModelTimeClearType(androidx.databinding.ObservableInt ViewModelTimeClearType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeClearSurplusTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeClearSurplusTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives which of txtMyVoice and txtMyVideoVoice is shown and, together with
     * chatStatus, the visibility of mboundView5.
     */
    private boolean onChangeViewModelIsVideoVoice(androidx.databinding.ObservableBoolean ViewModelIsVideoVoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the visibility of mboundView6 and mboundView7, and also of mboundView5
     * through the SUCCESS test.
     */
    private boolean onChangeViewModelChatStatus(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> ViewModelChatStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being set adds fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // These defaults reach the views whenever viewModel or one of its observables is null:
        // null text, false flags and 0 ints.
        java.lang.String viewModelVoiceDurationGet = null;
        int viewModelTimeClearTypeGetInt0 = 0;
        java.lang.String viewModelAvatarGet = null;
        boolean viewModelIsShowCheckBoxGet = false;
        java.lang.String viewModelTimeClearSurplusTxtGet = null;
        int viewModelChatStatusGetInt2 = 0;
        com.pelvilin.module_im.enums.ChatState viewModelChatStatusGet = null;
        boolean viewModelTimeClearTypeGetInt0GteZero = false;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatState> viewModelChatStatus = null;
        boolean viewModelIsMultiCheckedGet = false;
        boolean viewModelIsVideoVoiceGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        androidx.databinding.ObservableBoolean viewModelIsShowCheckBox = null;
        int viewModelChatStatusGetInt2OneViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelTimeClearType = null;
        boolean notViewModelIsVideoVoiceGet = false;
        int viewModelChatStatusGetInt1 = 0;
        int viewModelChatStatusGetInt1OneViewVISIBLEViewGONE = 0;
        boolean viewModelChatStatusGetIsSuccess = false;
        androidx.databinding.ObservableBoolean viewModelIsMultiChecked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVoiceDuration = null;
        androidx.databinding.ObservableBoolean viewModelIsVideoVoice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeClearSurplusTxt = null;
        boolean notViewModelIsVideoVoiceGetAndSuccess = false;
        int voiceDurationVisibility = 0;

        // 0x6ff covers the eight observable bits, 0x200 and 0x400 but not 0x100, so a
        // listener-only change skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each block's mask is its own observable bit plus 0x200 and 0x400; here 0x601 means
            // isMultiChecked, a new view model or a full invalidation.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMultiChecked
                        viewModelIsMultiChecked = viewModel.isMultiChecked();
                    }
                    // Registration runs even when the value is null, so slot 0 always tracks the
                    // current view model's observable, and its later changes arrive in
                    // onFieldChange as localFieldId 0.
                    updateRegistration(0, viewModelIsMultiChecked);


                    if (viewModelIsMultiChecked != null) {
                        // read viewModel.isMultiChecked.get()
                        viewModelIsMultiCheckedGet = viewModelIsMultiChecked.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voiceDuration
                        viewModelVoiceDuration = viewModel.getVoiceDuration();
                    }
                    updateRegistration(1, viewModelVoiceDuration);


                    if (viewModelVoiceDuration != null) {
                        // read viewModel.voiceDuration.get()
                        viewModelVoiceDurationGet = viewModelVoiceDuration.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearType
                        viewModelTimeClearType = viewModel.getTimeClearType();
                    }
                    updateRegistration(2, viewModelTimeClearType);


                    // With no view model or no observable the int stays 0, and 0 >= 0 makes the
                    // flag true; a stored value of -1 would give false and hide mboundView8.
                    if (viewModelTimeClearType != null) {
                        // read viewModel.timeClearType.get()
                        viewModelTimeClearTypeGetInt0 = viewModelTimeClearType.get();
                    }


                    // read viewModel.timeClearType.get() >= 0
                    viewModelTimeClearTypeGetInt0GteZero = (viewModelTimeClearTypeGetInt0) >= (0);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeClearSurplusTxt
                        viewModelTimeClearSurplusTxt = viewModel.getTimeClearSurplusTxt();
                    }
                    updateRegistration(3, viewModelTimeClearSurplusTxt);


                    if (viewModelTimeClearSurplusTxt != null) {
                        // read viewModel.timeClearSurplusTxt.get()
                        viewModelTimeClearSurplusTxtGet = viewModelTimeClearSurplusTxt.get();
                    }
            }
            // The mask also holds chatStatus bit 0x20, because mboundView5's visibility combines
            // isVideoVoice with the status; a status change alone re-reads isVideoVoice here.
            if ((dirtyFlags & 0x630L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVideoVoice
                        viewModelIsVideoVoice = viewModel.isVideoVoice();
                    }
                    updateRegistration(4, viewModelIsVideoVoice);


                    if (viewModelIsVideoVoice != null) {
                        // read viewModel.isVideoVoice.get()
                        viewModelIsVideoVoiceGet = viewModelIsVideoVoice.get();
                    }


                    // read !viewModel.isVideoVoice.get()
                    notViewModelIsVideoVoiceGet = !viewModelIsVideoVoiceGet;
                    if((dirtyFlags & 0x630L) != 0) {
                        if(notViewModelIsVideoVoiceGet) {
                                // 0x10000 marks the not-video-voice branch, where the SUCCESS
                                // comparison below must run; 0x8000 marks the branch that needs
                                // nothing more.
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
            }
            // ERROR makes mboundView6 VISIBLE and PUBLISH makes mboundView7 VISIBLE; any other
            // value, including null, leaves both GONE.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatStatus
                        viewModelChatStatus = viewModel.getChatStatus();
                    }
                    updateRegistration(5, viewModelChatStatus);


                    if (viewModelChatStatus != null) {
                        // read viewModel.chatStatus.get()
                        viewModelChatStatusGet = viewModelChatStatus.get();
                    }


                    // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.ERROR
                    viewModelChatStatusGetInt1 = ((viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.ERROR)) ? 1 : 0;
                    // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.PUBLISH
                    viewModelChatStatusGetInt2 = ((viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.PUBLISH)) ? 1 : 0;
                    // These branch bits and the 0x1000/0x800 pair below are only recorded in the
                    // local copy; no later step in this method tests them.
                    if((dirtyFlags & 0x620L) != 0) {
                        if(viewModelChatStatusGetInt1 != 0) {
                                dirtyFlags |= 0x40000L;
                        } else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x620L) != 0) {
                        if(viewModelChatStatusGetInt2 != 0) {
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.ERROR ? View.VISIBLE : GONE
                    viewModelChatStatusGetInt1OneViewVISIBLEViewGONE = ((viewModelChatStatusGetInt1) != 0) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.PUBLISH ? View.VISIBLE : GONE
                    viewModelChatStatusGetInt2OneViewVISIBLEViewGONE = ((viewModelChatStatusGetInt2) != 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCheckBox
                        viewModelIsShowCheckBox = viewModel.isShowCheckBox();
                    }
                    updateRegistration(6, viewModelIsShowCheckBox);


                    if (viewModelIsShowCheckBox != null) {
                        // read viewModel.isShowCheckBox.get()
                        viewModelIsShowCheckBoxGet = viewModelIsShowCheckBox.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(7, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }

        // Runs only on the not-video-voice branch; it reads chatStatus again, keeps the earlier
        // local value when viewModel is null, registers slot 5 again and compares the status with
        // SUCCESS.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read viewModel.chatStatus
                viewModelChatStatus = ((viewModel != null) ? viewModel.getChatStatus() : viewModelChatStatus);
                updateRegistration(5, viewModelChatStatus);


                if (viewModelChatStatus != null) {
                    // read viewModel.chatStatus.get()
                    viewModelChatStatusGet = viewModelChatStatus.get();
                }


                // read viewModel.chatStatus.get() == com.pelvilin.module_im.enums.ChatState.SUCCESS
                viewModelChatStatusGetIsSuccess = ((viewModelChatStatusGet) == (com.pelvilin.module_im.enums.ChatState.SUCCESS));
        }

        // Example: isVideoVoice false with status SUCCESS gives VISIBLE; isVideoVoice true gives
        // false without checking the status, so GONE; isVideoVoice false with status PUBLISH also
        // gives GONE.
        if ((dirtyFlags & 0x630L) != 0) {

                // read !viewModel.isVideoVoice.get() ? viewModel.chatStatus.get() == SUCCESS : false
                notViewModelIsVideoVoiceGetAndSuccess = ((notViewModelIsVideoVoiceGet) ? (viewModelChatStatusGetIsSuccess) : (false));
                if((dirtyFlags & 0x630L) != 0) {
                    if(notViewModelIsVideoVoiceGetAndSuccess) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                voiceDurationVisibility = ((notViewModelIsVideoVoiceGetAndSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mboundView1 and mboundView9 always receive the same isShowCheckBox flag.
        if ((dirtyFlags & 0x640L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelIsShowCheckBoxGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView9, viewModelIsShowCheckBoxGet);
        }
        if ((dirtyFlags & 0x630L) != 0) {

            this.mboundView5.setVisibility(voiceDurationVisibility);
        }
        // The callbacks are final and never change, so they are attached only on full
        // invalidation; a new listener takes effect because each callback reads mListener when it
        // fires.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView6.setOnClickListener(mCallback118);
            this.mboundView7.setOnClickListener(mCallback119);
            this.mboundView9.setOnClickListener(mCallback120);
            this.txtMyVideoVoice.setOnClickListener(mCallback117);
            this.txtMyVoice.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView6.setVisibility(viewModelChatStatusGetInt1OneViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelChatStatusGetInt2OneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onSelectBinding(this.mboundView1, viewModelIsMultiCheckedGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimeClearSurplusTxtGet);
        }
        // The same duration string goes into mboundView5 and txtMyVideoVoice.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVoiceDurationGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMyVideoVoice, viewModelVoiceDurationGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView8, viewModelTimeClearTypeGetInt0GteZero);
        }
        // The two voice views get opposite flags; with no view model isVideoVoice reads false, so
        // txtMyVoice gets true and txtMyVideoVoice gets false.
        if ((dirtyFlags & 0x610L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.txtMyVideoVoice, viewModelIsVideoVoiceGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.txtMyVoice, notViewModelIsVideoVoiceGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The avatar string is passed to loadRoundImage together with the head_def drawable.
            com.pelvilin.app.uiframework.binding.image.ViewAdapter.loadRoundImage(this.imgMyVoiceHead, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgMyVoiceHead.getContext(), R.drawable.head_def), viewModelAvatarGet);
        }
    }
    /**
     * sourceId comes from the OnClickListener that fired; each case reads mListener and mViewModel
     * again so the values current at click time are used, does nothing when the listener is null
     * and passes the view model even if it is null; ids 1 and 2 call onVoiceClick, 3 and 4
     * onResendClick, 5 onItemClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener = mListener;
        // viewModel
        com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onVoiceClick(viewModel);
                }
                break;
            }
            case 2: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onVoiceClick(viewModel);
                }
                break;
            }
            case 3: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 4: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onResendClick(viewModel);
                }
                break;
            }
            case 5: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClick(viewModel);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x400;
     * every read and write in this class happens inside synchronized(this).
     */
    private  long mDirtyFlags = -1L;
}
