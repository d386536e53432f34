/*
 * Base binding for the item_chat_mine_card layout that exposes its imgHead and llCard views and
 * holds a listener and a ChatMsgItemViewModel. A subclass implements the two setters, and the
 * getters return whatever was last stored. The static inflate and bind factories create or attach
 * the binding, and the overloads without a component pass DataBindingUtil's default one.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemChatMineCardBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imgHead;
    @NonNull
    public final android.widget.LinearLayout llCard;
    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener mListener;
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the view
     * arguments come from the subclass's mapped views.
     */
    protected ItemChatMineCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgHead
        , android.widget.LinearLayout llCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.llCard = llCard;
    }
    /**
     * An implementation stores the value in mListener; callers read it back through getListener.
     */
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

    @NonNull
    public static ItemChatMineCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatMineCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_chat_mine_card under root and returns the binding made for
        // it, cast to this type.
        return (ItemChatMineCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelvilin.module_im.R.layout.item_chat_mine_card, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatMineCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatMineCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is not attached to any view
        // group.
        return (ItemChatMineCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelvilin.module_im.R.layout.item_chat_mine_card, null, false, component);
    }
    @NonNull
    public static ItemChatMineCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatMineCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from item_chat_mine_card instead of
        // inflating a new one.
        return (ItemChatMineCardBinding)bind(component, view, com.pelvilin.module_im.R.layout.item_chat_mine_card);
    }
}
