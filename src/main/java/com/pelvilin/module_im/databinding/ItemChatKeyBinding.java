/*
 * Declares the binding for the item_chat_key layout, exposing its single named TextView as tvItem
 * and no bindable variables. Static inflate overloads create the layout with or without a parent,
 * and bind overloads wrap an existing view. The overloads lacking a component argument supply
 * DataBindingUtil's default and delegate to the deprecated variants.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ItemChatKeyBinding extends ViewDataBinding {

    /**
     * tvItem arrives already looked up by the subclass from the mapped view array.
     */
    protected ItemChatKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
    }

    public final TextView tvItem;

    @NonNull
    public static ItemChatKeyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new view is added to root; either way the binding for the
     * inflated layout is returned.
     */
    @NonNull
    @Deprecated
    public static ItemChatKeyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatKeyBinding>inflateInternal(inflater, R.layout.item_chat_key,
                root, attachToRoot, component);
    }

    /**
     * Shorthand for inflating detached from any parent with the default component.
     */
    @NonNull
    public static ItemChatKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatKeyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.<ItemChatKeyBinding>inflateInternal(inflater, R.layout.item_chat_key,
                null, false, component);
    }

    public static ItemChatKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from item_chat_key.
     */
    @Deprecated
    public static ItemChatKeyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatKeyBinding) bind(component, view, R.layout.item_chat_key);
    }
}
