/*
 * Drives the emoji panel. Two tab images switch between a LinearLayout in slot 3 and a gif
 * RecyclerView in slot 6 according to viewModel.isGifEmoji, and a TextView in slot 5 sends the
 * chat content. Setters and observed-field callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes a snapshot of those bits and clears them, re-registers observers
 * on isGifEmoji and gifLists, and pushes backgrounds, show state, gif data and click listeners
 * only where the matching bits are set. Clicks reach _internalCallbackOnClick through three
 * OnClickListener objects with source ids 1 to 3, which read the current listener and view model
 * at click time.
 */
package com.pelvilin.module_im.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.generated.callback.OnClickListener;
import com.pelvilin.module_im.leancloud.help.emoji.EmojiGifRecyclerView;
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean;
import com.pelvilin.module_im.leancloud.help.emoji.EmotionViewPager;
import com.pelvilin.module_im.leancloud.ui.ChatActivity;
import com.pelvilin.module_im.leancloud.vm.ChatViewModel;
import com.rd.PageIndicatorView;

public class LayoutEmoijsBindingImpl extends LayoutEmoijsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the page indicator is found by id, in slot 7. Slots 0 to 6 come from views the
        // layout tagged for binding, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_indicator_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final EmojiGifRecyclerView mboundView6;

    public LayoutEmoijsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the seven tagged views plus the id-mapped indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutEmoijsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 is isGifEmoji and id 1 is gifLists, matching the ids used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (PageIndicatorView) bindings[7]
            , (EmotionViewPager) bindings[4]
            );
        this.imgEmoji.setTag(null);
        this.imgGif.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EmojiGifRecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.pagerEmoji.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 1);
        mCallback70 = new OnClickListener(this, 2);
        mCallback71 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it (0x33,
                // 0x31, 0x32, 0x24, 0x20), so a full invalidation recomputes and reapplies
                // everything, including the click listeners that only this bit attaches.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
            // Routes BR ids to the typed setters. Unknown ids return false, and an object of the
            // wrong type fails at the cast with ClassCastException.
            if (BR.emojiListener == variableId) {
                setEmojiListener((ChatActivity.OnEmojiClickListener) variable);
            }
            else if (BR.listener == variableId) {
                setListener((ChatViewModel.Listener) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((ChatViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEmojiListener(@Nullable ChatActivity.OnEmojiClickListener EmojiListener) {
        this.mEmojiListener = EmojiListener;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x24 mask, so a new emoji listener just gets pushed
            // again to the gif list and the pager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.emojiListener);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ChatViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x8. A new listener still takes effect because
            // _internalCallbackOnClick reads mListener on every click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of both 0x31 and 0x32, so a new view model causes its isGifEmoji
            // and gifLists to be read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the local field ids registered in executeBindings. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGifEmoji((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelGifLists((ObservableArrayList<EmotionGifBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGifEmoji(ObservableBoolean ViewModelIsGifEmoji, int fieldId) {
        // Observable booleans and lists report their changes with BR._all, so only that id marks
        // bit 0x1. Returning true is what lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGifLists(ObservableArrayList<EmotionGifBean> ViewModelGifLists, int fieldId) {
        // Marks bit 0x2, which re-reads the list and hands it to the gif RecyclerView again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatActivity.OnEmojiClickListener emojiListener = mEmojiListener;
        boolean viewModelIsGifEmojiGet = false;
        boolean notViewModelIsGifEmojiGet = false;
        ObservableArrayList<EmotionGifBean> viewModelGifLists = null;
        ChatViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsGifEmoji = null;
        Drawable imgEmojiBackground = null;
        Drawable imgGifBackground = null;

        // 0x33 is 0x1, 0x2, 0x10 and 0x20 combined. The block runs when either observed field
        // changed, the view model was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isGifEmoji
                            viewModelIsGifEmoji = viewModel.isGifEmoji();
                        }
                        // Registering even when the value is null drops any observer left on a
                        // previous view model's field, so a replaced view model no longer triggers
                        // rebinds.
                        updateRegistration(0, viewModelIsGifEmoji);

                        // With no view model the flag stays false. The emoji tab is then
                        // highlighted, the slot 3 layout gets true and the gif list gets false.
                        if (viewModelIsGifEmoji != null) {
                            // read viewModel.isGifEmoji.get()
                            viewModelIsGifEmojiGet = viewModelIsGifEmoji.get();
                        }
                        if((dirtyFlags & 0x31L) != 0) {
                            if(viewModelIsGifEmojiGet) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        // highlight the emoji tab unless gif emojis are shown
                        if (viewModelIsGifEmojiGet) {
                            imgEmojiBackground = AppCompatResources.getDrawable(imgEmoji.getContext(), R.drawable.transparent);
                        } else {
                            imgEmojiBackground = AppCompatResources.getDrawable(imgEmoji.getContext(), R.drawable.rectangle_round_white_8);
                        }
                        // read !viewModel.isGifEmoji.get()
                        notViewModelIsGifEmojiGet = !viewModelIsGifEmojiGet;
                        // The gif tab gets the opposite drawables, so exactly one tab is
                        // highlighted. For example, isGifEmoji true gives the emoji tab
                        // transparent and the gif tab rectangle_round_white_8.
                        if (viewModelIsGifEmojiGet) {
                            imgGifBackground = AppCompatResources.getDrawable(imgGif.getContext(), R.drawable.rectangle_round_white_8);
                        } else {
                            imgGifBackground = AppCompatResources.getDrawable(imgGif.getContext(), R.drawable.transparent);
                        }
                }

                // 0x32 covers a gifLists change, a new view model or a full invalidation.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.gifLists
                            viewModelGifLists = viewModel.getGifLists();
                        }
                        // Observer id 1 matches the case in onFieldChange, so changes to this
                        // list's contents set bit 0x2.
                        updateRegistration(1, viewModelGifLists);
                }
        }

        // The three callback objects never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgEmoji.setOnClickListener(mCallback69);
            this.imgGif.setOnClickListener(mCallback70);
            this.mboundView5.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.imgEmoji, imgEmojiBackground);
            ViewBindingAdapter.setBackground(this.imgGif, imgGifBackground);
            // The slot 3 layout and the gif list receive opposite flags, so only one of the two is
            // shown as active at a time.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, notViewModelIsGifEmojiGet);
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView6, viewModelIsGifEmojiGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The list is handed over again on every relevant change, including null when there is
            // no view model.
            this.mboundView6.setDatas(viewModelGifLists);
        }
        // 0x24 covers a new emoji listener or a full invalidation. The same listener goes to both
        // the gif list and the pager.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView6.setEmojiClickListener(emojiListener);
            this.pagerEmoji.setEmojiClickListener(emojiListener);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback71;

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        ChatViewModel.Listener listener = mListener;
        // viewModel.chatContent
        ObservableField<String> viewModelChatContent = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.chatContent != null
        boolean viewModelChatContentJavaLangObjectNull = false;
        // viewModel
        ChatViewModel viewModel = mViewModel;
        // viewModel.chatContent.get()
        String viewModelChatContentGet = null;

        // Cases 1 and 2 both call onEmojiClick with the clicked view, so the listener must tell
        // the two tabs apart by that view.
        switch(sourceId) {
            case 1: {
                // listener
                listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onEmojiClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener
                listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onEmojiClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                // Sending needs both a listener and a view model, and then a non-null chatContent
                // field. The text inside it may be null and is passed to onSendClick as is.
                listenerJavaLangObjectNull = ((listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull));
                if (listenerJavaLangObjectNull) {
                    // viewModel
                    viewModel = mViewModel;

                    if (viewModel != null) {
                        // read viewModel.chatContent
                        viewModelChatContent = viewModel.getChatContent();
                    }

                    viewModelChatContentJavaLangObjectNull = (viewModelChatContent) != (null);
                    if (viewModelChatContentJavaLangObjectNull) {
                        viewModelChatContentGet = viewModelChatContent.get();

                        listener.onSendClick(viewModelChatContentGet);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
