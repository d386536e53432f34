/*
 * Binds the chat screen layout to a ChatViewModel and four listener objects through Android data
 * binding, and sends taps and typed text back to them. Each setter, and each watched observable of
 * the view model, sets its own bit in mDirtyFlags under a lock and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the view-model fields whose
 * bits are set, and pushes text, icons, visibility and click handlers to the views. The view model
 * and listeners are also forwarded to the two included layout bindings, whose pending work runs at
 * the end of each pass. Taps reach _internalCallbackOnClick through eight OnClickListener proxies
 * numbered 1 to 8, and text typed into editChat is written back to viewModel.chatContent.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Implements the proxy Listener interface so each OnClickListener built in the constructor can
 * hand its source id and clicked view back to _internalCallbackOnClick. One dispatch switch then
 * serves all eight clickable views.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    /**
     * Slot table for the 23 views the layout walk collects. Slot 18, the panel held in kpsPanel,
     * contains the two included layouts. They land in slots 19 and 20 and become
     * layoutMessageOther and layoutEmojis in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(18, 
            new String[] {"layout_message_other", "layout_emoijs"},
            new int[] {19, 20},
            new int[] {com.pelvilin.module_im.R.layout.layout_message_other,
                com.pelvilin.module_im.R.layout.layout_emoijs});
        // Views found by resource id rather than by binding tag. The refresh layout goes to slot
        // 21 and the recycler to slot 22, matching the casts passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvilin.module_im.R.id.refresh_chat, 21);
        sViewsWithIds.put(com.pelvilin.module_im.R.id.recycler_chat, 22);
    }
    // views
    @NonNull
    private final cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout mboundView0;
    /**
     * Root and unnamed views that expressions or click handlers touch. Each is taken from the
     * bindings array at the index in its name, e.g. mboundView10 from bindings[10], and is
     * reachable only from inside this class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback59;
    /**
     * Click proxies created in the constructor. The number each one carries, not the digit in its
     * field name, decides which case of _internalCallbackOnClick runs. For example, mCallback55
     * carries 1 and is set on btnBack, so a tap there calls onBackClick.
     */
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private InverseBindingListener editChatandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when editChat's text changes, through the text watcher attached on the first full
        // binding pass. It reads the current text as a String and stores it in
        // viewModel.chatContent, so the view model follows what the user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.chatContent.get()
            //         is viewModel.chatContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editChat);
            // localize variables for thread safety
            // viewModel
            com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;
            // viewModel.chatContent != null
            boolean viewModelChatContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.chatContent
            androidx.databinding.ObservableField<java.lang.String> viewModelChatContent = null;



            // Both the view model and its chatContent field may be absent. In either case the
            // typed text is dropped instead of raising a NullPointerException.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelChatContent = viewModel.getChatContent();

                viewModelChatContentJavaLangObjectNull = (viewModelChatContent) != (null);
                if (viewModelChatContentJavaLangObjectNull) {




                    // Setting chatContent makes onFieldChange set bit 0x20, and the next pass
                    // calls setText on editChat with the same string.
                    // TextViewBindingAdapter.setText leaves the view untouched when the text
                    // already matches, so the round trip ends there instead of firing this
                    // listener again.
                    viewModelChatContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit set of pending work. Bits 0x1 to 0x400 match local field ids 0 to 10 in onFieldChange;
     * 0x40 and 0x100 are the two included bindings. Bits 0x800, 0x1000, 0x2000, 0x4000 and 0x8000
     * mark the listener, chatKeyListener, emojiListener, atScrollListener and viewModel setters,
     * and 0x10000 means a full rebind. The start value -1 marks everything dirty until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Walks the view tree under root and fills a 23-slot array from binding tags, the include
     * table and sViewsWithIds. It then hands the array to the private constructor.
     */
    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the base class how many observable slots to reserve, one for each local
        // field id 0 to 10 used by updateRegistration and onFieldChange. The casts pick the named
        // views out of the array by slot.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[18]
            , (com.pelvilin.module_im.databinding.LayoutEmoijsBinding) bindings[20]
            , (com.pelvilin.module_im.databinding.LayoutMessageOtherBinding) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[21]
            , (com.pelvilin.module_im.leancloud.view.VoiceTextView) bindings[13]
            );
        // Clearing the tags removes the markers the layout walk used to find these views, leaving
        // the views' tag slots free once the bindings are mapped.
        this.btnBack.setTag(null);
        this.editChat.setTag(null);
        this.imgEmoji.setTag(null);
        this.imgMore.setTag(null);
        this.imgVoice.setTag(null);
        this.kpsPanel.setTag(null);
        this.mboundView0 = (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtAudio.setTag(null);
        // Links root to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        mCallback55 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 8);
        mCallback56 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 6);
        mCallback58 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 7);
        // Must come after every view and proxy field is assigned, because the first pass it
        // schedules attaches every click handler and reads all of them.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and of both includes. requestRebind schedules
     * executeBindings rather than running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Bit 0x10000 is part of every mask tested in
                // executeBindings, so this one bit makes every block run, including the one-time
                // wiring of click handlers and the text watcher.
                mDirtyFlags = 0x10000L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        layoutMessageOther.invalidateAll();
        layoutEmojis.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own bits are non-zero or if either included binding
     * still has work pending. The lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMessageOther.hasPendingBindings()) {
            return true;
        }
        if (layoutEmojis.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry for code that sets variables by BR id. It returns false for an id this layout
     * does not declare. A value of the wrong type fails with a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener) variable);
        }
        else if (BR.chatKeyListener == variableId) {
            setChatKeyListener((com.pelvilin.module_im.leancloud.help.ChatKeyClickListener) variable);
        }
        else if (BR.emojiListener == variableId) {
            setEmojiListener((com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener) variable);
        }
        else if (BR.atScrollListener == variableId) {
            setAtScrollListener((com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * observers of this binding object, then schedule a pass. Here bit 0x800 later makes
     * executeBindings pass the listener on to layoutEmojis. Clicks read mListener directly, so
     * they see the new value even before that pass.
     */
    @Override
    public void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setChatKeyListener(@Nullable com.pelvilin.module_im.leancloud.help.ChatKeyClickListener ChatKeyListener) {
        this.mChatKeyListener = ChatKeyListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.chatKeyListener);
        super.requestRebind();
    }
    @Override
    public void setEmojiListener(@Nullable com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener EmojiListener) {
        this.mEmojiListener = EmojiListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.emojiListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 appears in no mask in executeBindings, so the scheduled pass changes no view. The
     * new listener takes effect because cases 3 and 4 of _internalCallbackOnClick read
     * mAtScrollListener at tap time.
     */
    @Override
    public void setAtScrollListener(@Nullable com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener AtScrollListener) {
        this.mAtScrollListener = AtScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.atScrollListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 is in every view-model mask, so a new view model re-reads and re-registers all of
     * its watched fields and is passed to both included bindings.
     */
    @Override
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included bindings use the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMessageOther.setLifecycleOwner(lifecycleOwner);
        layoutEmojis.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable reports a change; localFieldId is the
     * slot given to updateRegistration. Returning true asks the base class to schedule a rebind,
     * and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputType((androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatType>) object, fieldId);
            case 1 :
                return onChangeViewModelChatTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChatType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowAtTip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelForbiddenStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelChatContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLayoutEmojis((com.pelvilin.module_im.databinding.LayoutEmoijsBinding) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowEmoji((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeLayoutMessageOther((com.pelvilin.module_im.databinding.LayoutMessageOtherBinding) object, fieldId);
            case 9 :
                return onChangeViewModelIsMultiChoose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelAtMeTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value notifications count here. ObservableField, ObservableInt and
     * ObservableBoolean report set() with BR._all, and any other field id is ignored. Each
     * onChange method below has this same shape and differs only in the bit it sets.
     */
    private boolean onChangeViewModelInputType(androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatType> ViewModelInputType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelChatTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatType(androidx.databinding.ObservableInt ViewModelChatType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAtTip(androidx.databinding.ObservableBoolean ViewModelIsShowAtTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForbiddenStatus(androidx.databinding.ObservableInt ViewModelForbiddenStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatContent(androidx.databinding.ObservableField<java.lang.String> ViewModelChatContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmojis(com.pelvilin.module_im.databinding.LayoutEmoijsBinding LayoutEmojis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowEmoji(androidx.databinding.ObservableBoolean ViewModelIsShowEmoji, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMessageOther(com.pelvilin.module_im.databinding.LayoutMessageOtherBinding LayoutMessageOther, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiChoose(androidx.databinding.ObservableBoolean ViewModelIsMultiChoose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAtMeTip(androidx.databinding.ObservableField<java.lang.String> ViewModelAtMeTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. The flags are copied and zeroed under the lock, so changes that
     * arrive during the pass set fresh bits and get a pass of their own. View-model reads come
     * first, then view updates, then the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChatContentGet = null;
        java.lang.String viewModelChatTitleGet = null;
        boolean viewModelIsShowAtTipGet = false;
        androidx.databinding.ObservableBoolean viewModelIsMultiChoose = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAtMeTip = null;
        int viewModelChatTypeGet = 0;
        com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsShowEmojiDrawable = null;
        android.graphics.drawable.Drawable viewModelInputTypeDrawable = null;
        androidx.databinding.ObservableInt viewModelChatType = null;
        java.lang.String viewModelAtMeTipGet = null;
        android.graphics.drawable.Drawable viewModelIsMultiChooseDrawable = null;
        com.pelvilin.module_im.enums.ChatType viewModelInputTypeGet = null;
        boolean viewModelInputTypeGetEqualsComPelvilinModuleImEnumsChatTypeAUDIO = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelChatTitle = null;
        com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> viewModelChatContent = null;
        int viewModelForbiddenStatusGet = 0;
        java.lang.String viewModelIsMultiChooseText = null;
        androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatType> viewModelInputType = null;
        com.pelvilin.module_im.leancloud.help.ChatKeyClickListener chatKeyListener = mChatKeyListener;
        boolean viewModelInputTypeGetEqualsComPelvilinModuleImEnumsChatTypeTXT = false;
        boolean viewModelForbiddenStatusInt0 = false;
        androidx.databinding.ObservableInt viewModelForbiddenStatus = null;
        boolean viewModelForbiddenStatusInt1 = false;
        com.pelvilin.module_im.leancloud.ui.ChatActivity.OnEmojiClickListener emojiListener = mEmojiListener;
        androidx.databinding.ObservableBoolean viewModelIsShowAtTip = null;
        boolean viewModelIsMultiChooseGet = false;
        boolean viewModelIsMultiChooseNot = false;
        boolean viewModelChatTypeInt0 = false;
        boolean viewModelChatTypeInt0OrInt1 = false;
        androidx.databinding.ObservableBoolean viewModelIsShowEmoji = null;
        boolean viewModelIsShowEmojiGet = false;


        // 0x186bf gathers the watched view-model bits, the viewModel setter bit and the
        // full-rebind bit. It leaves out the included-binding bits 0x40 and 0x100 and the four
        // listener bits, so a listener change skips all view-model reads.
        if ((dirtyFlags & 0x186bfL) != 0) {


            // Each read block below runs only when its own bit, the viewModel bit 0x8000 or the
            // full-rebind bit 0x10000 is set. With no view model the observable stays null, and
            // its value falls back to null, false or 0.
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputType
                        viewModelInputType = viewModel.getInputType();
                    }
                // updateRegistration moves the watcher in slot 0 from the previously bound
                // observable to this one. Passing null removes the watcher, so a replaced or
                // cleared view model stops driving this binding.
                updateRegistration(0, viewModelInputType);


                if (viewModelInputType != null) {
                    // read viewModel.inputType.get()
                    viewModelInputTypeGet = viewModelInputType.get();
                }
                // read viewModel.inputType.get() == ChatType.AUDIO
                viewModelInputTypeGetEqualsComPelvilinModuleImEnumsChatTypeAUDIO = viewModelInputTypeGet == com.pelvilin.module_im.enums.ChatType.AUDIO;
                // read viewModel.inputType.get() == ChatType.TXT
                viewModelInputTypeGetEqualsComPelvilinModuleImEnumsChatTypeTXT = viewModelInputTypeGet == com.pelvilin.module_im.enums.ChatType.TXT;
                // Records which side the icon choice took: 0x1000000 for AUDIO, 0x800000
                // otherwise. For example, AUDIO gives imgVoice the keyboard icon and shows
                // txtAudio. TXT shows editChat with the record icon. A null type hides both and
                // keeps the record icon.
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelInputTypeGetEqualsComPelvilinModuleImEnumsChatTypeAUDIO) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read viewModel.inputType.get() == ChatType.AUDIO ? @drawable/chat_bottombar_keyboard : @drawable/chat_bottombar_record
                    viewModelInputTypeDrawable = viewModelInputTypeGetEqualsComPelvilinModuleImEnumsChatTypeAUDIO ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgVoice.getContext(), R.drawable.chat_bottombar_keyboard) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgVoice.getContext(), R.drawable.chat_bottombar_record);
            }
            // The title string becomes mboundView1's text; a missing title gives null text.
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chatTitle
                        viewModelChatTitle = viewModel.getChatTitle();
                    }
                updateRegistration(1, viewModelChatTitle);


                if (viewModelChatTitle != null) {
                    // read viewModel.chatTitle.get()
                    viewModelChatTitleGet = viewModelChatTitle.get();
                }
            }
            // chatType 0 sets bit 0x40000 and any other value sets 0x20000. The later visibility
            // expression checks 0x20000 before comparing the value with 1.
            if ((dirtyFlags & 0x18004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chatType
                        viewModelChatType = viewModel.getChatType();
                    }
                updateRegistration(2, viewModelChatType);


                if (viewModelChatType != null) {
                    // read viewModel.chatType.get()
                    viewModelChatTypeGet = viewModelChatType.get();
                }
                // read viewModel.chatType.get() == 0
                viewModelChatTypeInt0 = (viewModelChatTypeGet) == (0);
                // Both branch bits are set only in the local copy, so they never carry over into
                // mDirtyFlags.
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelChatTypeInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowAtTip
                        viewModelIsShowAtTip = viewModel.isShowAtTip();
                    }
                updateRegistration(3, viewModelIsShowAtTip);


                if (viewModelIsShowAtTip != null) {
                    // read viewModel.isShowAtTip.get()
                    viewModelIsShowAtTipGet = viewModelIsShowAtTip.get();
                }
            }
            // forbiddenStatus is split into two booleans: 0 enables input, and 1 shows
            // mboundView15. Any other value, e.g. 2, does neither, so input stays off and
            // mboundView15 stays hidden.
            if ((dirtyFlags & 0x18010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.forbiddenStatus
                        viewModelForbiddenStatus = viewModel.getForbiddenStatus();
                    }
                updateRegistration(4, viewModelForbiddenStatus);


                if (viewModelForbiddenStatus != null) {
                    // read viewModel.forbiddenStatus.get()
                    viewModelForbiddenStatusGet = viewModelForbiddenStatus.get();
                }
                // read viewModel.forbiddenStatus.get() == 0
                viewModelForbiddenStatusInt0 = (viewModelForbiddenStatusGet) == (0);
                // read viewModel.forbiddenStatus.get() == 1
                viewModelForbiddenStatusInt1 = (viewModelForbiddenStatusGet) == (1);
            }
            // The chatContent string read here becomes editChat's text later in the pass.
            if ((dirtyFlags & 0x18020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chatContent
                        viewModelChatContent = viewModel.getChatContent();
                    }
                updateRegistration(5, viewModelChatContent);


                if (viewModelChatContent != null) {
                    // read viewModel.chatContent.get()
                    viewModelChatContentGet = viewModelChatContent.get();
                }
            }
            // isShowEmoji true gives imgEmoji the face icon, and false gives the keyboard icon.
            // Bits 0x4000000 and 0x2000000 record which side was taken.
            if ((dirtyFlags & 0x18080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowEmoji
                        viewModelIsShowEmoji = viewModel.isShowEmoji();
                    }
                updateRegistration(7, viewModelIsShowEmoji);


                if (viewModelIsShowEmoji != null) {
                    // read viewModel.isShowEmoji.get()
                    viewModelIsShowEmojiGet = viewModelIsShowEmoji.get();
                }
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelIsShowEmojiGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read viewModel.isShowEmoji.get() ? @drawable/chat_bottombar_face : @drawable/chat_bottombar_keyboard
                    viewModelIsShowEmojiDrawable = viewModelIsShowEmojiGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgEmoji.getContext(), R.drawable.chat_bottombar_face) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgEmoji.getContext(), R.drawable.chat_bottombar_keyboard);
            }
            // One boolean drives four outputs at once: btnBack's left drawable and its text, and
            // which of mboundView11 and mboundView7 is shown.
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMultiChoose
                        viewModelIsMultiChoose = viewModel.isMultiChoose();
                    }
                updateRegistration(9, viewModelIsMultiChoose);


                if (viewModelIsMultiChoose != null) {
                    // read viewModel.isMultiChoose.get()
                    viewModelIsMultiChooseGet = viewModelIsMultiChoose.get();
                }
                // True picks the transparent drawable and the cancel string for btnBack, shows
                // mboundView7 and hides mboundView11. False picks nav_back and the string resource
                // named empty, and shows mboundView11 instead.
                if((dirtyFlags & 0x18200L) != 0) {
                    if(viewModelIsMultiChooseGet) {
                            dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                    }
                }

                    // read viewModel.isMultiChoose.get() ? @drawable/transparent : @drawable/nav_back
                    viewModelIsMultiChooseDrawable = viewModelIsMultiChooseGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnBack.getContext(), R.drawable.transparent) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnBack.getContext(), R.drawable.nav_back);
                    // read viewModel.isMultiChoose.get() ? btnBack.getResources().getString(R.string.cancel) : btnBack.getResources().getString(R.string.empty)
                    viewModelIsMultiChooseText = viewModelIsMultiChooseGet ? btnBack.getResources().getString(R.string.cancel) : btnBack.getResources().getString(R.string.empty);
                    // read !viewModel.isMultiChoose.get()
                    viewModelIsMultiChooseNot = !viewModelIsMultiChooseGet;
            }
            // The atMeTip string becomes mboundView5's text.
            if ((dirtyFlags & 0x18400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.atMeTip
                        viewModelAtMeTip = viewModel.getAtMeTip();
                    }
                updateRegistration(10, viewModelAtMeTip);


                if (viewModelAtMeTip != null) {
                    // read viewModel.atMeTip.get()
                    viewModelAtMeTipGet = viewModelAtMeTip.get();
                }
            }
        }

        // mboundView3 is shown when chatType is 0 or 1. Trace: 0 short-circuits to true; 1 has bit
        // 0x20000 set by the branch above and equals 1, so it gives true; 2 gives false and hides
        // the view. This block runs only after the read at 481, since its bits lie inside 0x186bf.
        if ((dirtyFlags & 0x18004L) != 0) {

                // read viewModel.chatType.get() == 0 ? true : viewModel.chatType.get() == 1
                viewModelChatTypeInt0OrInt1 = viewModelChatTypeInt0 ? true : ((dirtyFlags & 0x20000L) != 0) && viewModelChatTypeGet == 1;
        }
        // onShowBinding from the app's uiframework adapter takes one boolean per view. The two
        // calls get opposite values, so exactly one of mboundView11 and mboundView7 is shown.
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.btnBack, viewModelIsMultiChooseDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBack, viewModelIsMultiChooseText);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView11, viewModelIsMultiChooseNot);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView7, viewModelIsMultiChooseGet);
        }
        // Runs only on a full rebind. The click proxies and the text watcher read the current
        // listeners and view model when an event fires, so they are attached once rather than on
        // every change.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.btnBack.setOnClickListener(mCallback55);
            // Attaches a text watcher whose only active hook is the inverse listener; the before,
            // on and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editChat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editChatandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback56);
            this.mboundView4.setOnClickListener(mCallback57);
            this.mboundView6.setOnClickListener(mCallback58);
            this.mboundView8.setOnClickListener(mCallback59);
            this.mboundView9.setOnClickListener(mCallback60);
        }
        // forbiddenStatus 0 turns input on: editChat is enabled, imgEmoji and imgMore are
        // clickable, and imgVoice is clickable with proxy 8. Any other value turns them off, and 1
        // also shows mboundView15.
        if ((dirtyFlags & 0x18010L) != 0) {

            this.editChat.setEnabled(viewModelForbiddenStatusInt0);
            this.imgEmoji.setClickable(viewModelForbiddenStatusInt0);
            this.imgMore.setClickable(viewModelForbiddenStatusInt0);
                // setOnClick attaches the proxy and sets clickability in one call. imgVoice
                // therefore keeps its handler but is made non-clickable while the status is not 0.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imgVoice, mCallback62, viewModelForbiddenStatusInt0);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView15, viewModelForbiddenStatusInt1);
        }
        // Pushes the view model's text into editChat; the inverse listener carries edits the other
        // way.
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editChat, viewModelChatContentGet);
        }
        // Input-type outputs: editChat is shown only for TXT, txtAudio only for AUDIO, and
        // imgVoice gets the icon chosen above.
        if ((dirtyFlags & 0x18001L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.editChat, viewModelInputTypeGetEqualsComPelvilinModuleImEnumsChatTypeTXT);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgVoice, viewModelInputTypeDrawable);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.txtAudio, viewModelInputTypeGetEqualsComPelvilinModuleImEnumsChatTypeAUDIO);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgEmoji, viewModelIsShowEmojiDrawable);
        }
        // 0x12000 means a full rebind or a new emojiListener; either one forwards it to
        // layoutEmojis.
        if ((dirtyFlags & 0x12000L) != 0) {

            this.layoutEmojis.setEmojiListener(emojiListener);
        }
        // 0x10800 means a full rebind or a new listener; layoutEmojis receives the same view-model
        // listener used by the click cases here.
        if ((dirtyFlags & 0x10800L) != 0) {

            this.layoutEmojis.setListener(listener);
        }
        // The same view model goes to both included bindings when it is replaced or on a full
        // rebind. A change to a watched field alone does not resend it.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.layoutEmojis.setViewModel(viewModel);
            this.layoutMessageOther.setViewModel(viewModel);
        }
        // chatKeyListener becomes layoutMessageOther's listener variable; this binding does not
        // use it anywhere else.
        if ((dirtyFlags & 0x11000L) != 0) {

            this.layoutMessageOther.setListener(chatKeyListener);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelChatTitleGet);
        }
        // Applies the chatType 0-or-1 result computed above to mboundView3.
        if ((dirtyFlags & 0x18004L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, (viewModelChatTypeInt0OrInt1));
        }
        // mboundView4 follows isShowAtTip directly; a missing view model or field gives false and
        // hides it.
        if ((dirtyFlags & 0x18008L) != 0) {

            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView4, viewModelIsShowAtTipGet);
        }
        // The atMeTip text is set even while mboundView4 is hidden.
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAtMeTipGet);
        }
        // Runs after the variables above have been pushed in, so the included layouts bind with
        // this pass's view model and listeners.
        executeBindingsOn(layoutMessageOther);
        executeBindingsOn(layoutEmojis);
    }
    /**
     * Receives taps from the eight proxies; sourceId is the number given in the constructor. Each
     * case copies the field into a local before the null check, so a setter on another thread
     * cannot clear it between the check and the call. A tap with no listener set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from btnBack and calls the view-model listener's onBackClick.
            case 1: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onBackClick();
                }
                break;
            }
            // Id 2 comes from mboundView3, which is shown only for chatType 0 or 1, and calls
            // onChatMore.
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onChatMore();
                }
                break;
            }
            // Id 3 comes from mboundView4. Cases 3 and 4 use the at-tip listener, while every
            // other case uses the view-model listener.
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener listener = mAtScrollListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onScrollClick();
                }
                break;
            }
            // Id 4 comes from mboundView6 and calls onDelete on the at-tip listener.
            case 4: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener listener = mAtScrollListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDelete();
                }
                break;
            }
            // Id 5 comes from mboundView8, inside mboundView7, which is shown only in multi-choose
            // mode, and calls onMultiTransmit.
            case 5: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMultiTransmit();
                }
                break;
            }
            // Id 6 comes from mboundView9, also in the multi-choose group, and calls
            // onMultiMoreAlbum.
            case 6: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMultiMoreAlbum();
                }
                break;
            }
            // Id 7 comes from mboundView10 and calls onMultiDelete.
            case 7: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMultiDelete();
                }
                break;
            }
            // Id 8 comes from imgVoice. It needs the view model as well as the listener, because
            // it reports the current input type.
            case 8: {
                // localize variables for thread safety
                // listener
                com.pelvilin.module_im.leancloud.vm.ChatViewModel.Listener listener = mListener;
                // viewModel
                com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.inputType
                androidx.databinding.ObservableField<com.pelvilin.module_im.enums.ChatType> viewModelInputType = null;
                // viewModel.inputType != null
                boolean viewModelInputTypeJavaLangObjectNull = false;



                // Both the listener and the view model must be present, and so must the inputType
                // field; the value inside that field may still be null.
                listenerJavaLangObjectNullViewModelJavaLangObjectNull = ((listener) != (null)) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {




                    viewModelInputType = viewModel.getInputType();

                    viewModelInputTypeJavaLangObjectNull = (viewModelInputType) != (null);
                    if (viewModelInputTypeJavaLangObjectNull) {




                        // Passes the value held at tap time, e.g. AUDIO while the voice bar is
                        // shown. The listener decides what to switch to, because this binding
                        // never writes inputType itself.
                        listener.onInputTypeClick(viewModelInputType.get());
                    }
                }
                break;
            }
        }
    }
}
