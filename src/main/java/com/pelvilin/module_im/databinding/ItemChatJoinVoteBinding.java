/*
 * Declares the binding for the item_chat_join_vote layout, which exposes no view fields, so
 * callers reach only the root view through the superclass. It holds a ChatMsgItemViewModel and its
 * Listener as bindable variables whose setters are left abstract. It offers inflate and bind
 * factories, and the overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatJoinVoteBinding extends ViewDataBinding {

    /**
     * Only the observable-field count is passed on, since no named views are handed to this class.
     */
    protected ItemChatJoinVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Read by getViewModel; stays null until a subclass setter stores a value.
     */
    @Bindable
    protected ChatMsgItemViewModel mViewModel;

    @Bindable
    protected ChatMsgItemViewModel.Listener mListener;

    public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

    @Nullable
    public ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

    @Nullable
    public ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemChatJoinVoteBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_chat_join_vote through inflateInternal, which returns the binding tied to the
     * new root.
     */
    @NonNull
    @Deprecated
    public static ItemChatJoinVoteBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatJoinVoteBinding>inflateInternal(inflater,
                R.layout.item_chat_join_vote, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatJoinVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always inflates with a null parent and attachToRoot false, leaving the caller to place the
     * view.
     */
    @NonNull
    @Deprecated
    public static ItemChatJoinVoteBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.<ItemChatJoinVoteBinding>inflateInternal(inflater,
                R.layout.item_chat_join_vote, null, false, component);
    }

    public static ItemChatJoinVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view from this layout, cast to this type.
     */
    @Deprecated
    public static ItemChatJoinVoteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatJoinVoteBinding) bind(component, view, R.layout.item_chat_join_vote);
    }
}
