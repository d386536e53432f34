/*
 * Declares the view fields and bindable variables for the vote row of another user's message, plus
 * static factories that inflate layout R.layout.item_chat_other_vote or attach to a view already
 * inflated from it. Setters are abstract; a subclass supplies them and runs the bindings.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelvilin.module_im.R;

public abstract class ItemChatOtherVoteBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgMyVoiceHead;
    @NonNull
    public final android.widget.LinearLayout llSendVote;
    /**
     * mListener and mViewModel are protected so the subclass can write them in its setters and
     * read them during binding and clicks. The getters return them directly, null included.
     */
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener mListener;
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track. The two views
     * arrive already located by the caller.
     */
    protected ItemChatOtherVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgMyVoiceHead
        , android.widget.LinearLayout llSendVote
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMyVoiceHead = imgMyVoiceHead;
        this.llSendVote = llSendVote;
    }
    public abstract void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener listener);
    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel viewModel);
    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
     * deprecated ones, which inflate through inflateInternal and cast the result to this type.
     */
    @NonNull
    public static ItemChatOtherVoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatOtherVoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ItemChatOtherVoteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_vote, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatOtherVoteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatOtherVoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemChatOtherVoteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_vote, null, false, component);
    }
    /**
     * bind attaches to a view already inflated from this layout instead of inflating a new one,
     * again using the default component.
     */
    public static ItemChatOtherVoteBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatOtherVoteBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemChatOtherVoteBinding)bind(component, view, R.layout.item_chat_other_vote);
    }
}
