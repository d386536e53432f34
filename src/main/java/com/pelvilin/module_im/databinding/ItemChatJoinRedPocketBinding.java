/*
 * Declares the binding for the item_chat_join_red_pocket layout. Static inflate and bind methods
 * turn the layout, or a view already inflated from it, into an instance that exposes the single
 * TextView tvContent and holds a ChatMsgItemViewModel and its Listener as bindable variables. The
 * two setters are abstract, so the concrete subclass decides what assigning a variable does, and
 * the getters only read back the stored fields. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatJoinRedPocketBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the superclass tracks; tvContent arrives
     * already resolved from the inflated view tree.
     */
    protected ItemChatJoinRedPocketBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * Stays null until setViewModel, or setVariable with the viewModel id, assigns it.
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

    public final TextView tvContent;

    /**
     * With attachToRoot false, root only supplies layout parameters, following LayoutInflater's
     * rules.
     */
    @NonNull
    public static ItemChatJoinRedPocketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatJoinRedPocketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatJoinRedPocketBinding>inflateInternal(inflater,
                R.layout.item_chat_join_red_pocket, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemChatJoinRedPocketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatJoinRedPocketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.<ItemChatJoinRedPocketBinding>inflateInternal(inflater,
                R.layout.item_chat_join_red_pocket, null, false, component);
    }

    /**
     * Binds a view already inflated from item_chat_join_red_pocket, using the default component.
     */
    public static ItemChatJoinRedPocketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatJoinRedPocketBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatJoinRedPocketBinding) bind(component, view, R.layout.item_chat_join_red_pocket);
    }
}
