/*
 * Declares the binding contract for the item_chat_normal layout: it exposes the tvContent text
 * view and two bindable variables, a ChatMsgItemViewModel and its Listener, whose setters are left
 * to subclasses. The static inflate and bind methods supply the layout id and hand off to
 * ViewDataBinding, which builds the concrete binding; the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatNormalBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    /**
     * mListener and mViewModel are written only by subclass setters; the getters return the value
     * set last, or null before any set.
     */
    @Bindable
    protected ChatMsgItemViewModel.Listener mListener;
    @Bindable
    protected ChatMsgItemViewModel mViewModel;

    protected ItemChatNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
    public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener Listener);
    @Nullable
    public ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable ChatMsgItemViewModel ViewModel);
    @Nullable
    public ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemChatNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot work as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemChatNormalBinding>inflateInternal(inflater, com.pelvilin.module_im.R.layout.item_chat_normal, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ItemChatNormalBinding>inflateInternal(inflater, com.pelvilin.module_im.R.layout.item_chat_normal, null, false, component);
    }
    public static ItemChatNormalBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_chat_normal; the result of the lookup is cast
        // to this type.
        return (ItemChatNormalBinding)bind(component, view, com.pelvilin.module_im.R.layout.item_chat_normal);
    }
}
