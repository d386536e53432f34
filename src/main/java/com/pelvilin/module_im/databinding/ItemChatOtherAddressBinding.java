/*
 * Declares the binding contract for the item_chat_other_address layout. It exposes an avatar
 * image, an address view, a CardView position container and a maps2d MapView, plus the bindable
 * view model and Listener whose setters a subclass implements. Its static inflate and bind methods
 * supply the layout id and delegate to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatOtherAddressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    /**
     * llAddress is typed only as View, so without a cast only View methods are available on it.
     */
    @NonNull
    public final View llAddress;
    @NonNull
    public final CardView llPosition;
    @NonNull
    public final MapView map;
    @Bindable
    protected ChatMsgItemViewModel.Listener mListener;
    @Bindable
    protected ChatMsgItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the four
     * views arrive already cast from the subclass's mapped bindings array.
     */
    protected ItemChatOtherAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , View llAddress
        , CardView llPosition
        , MapView map
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llAddress = llAddress;
        this.llPosition = llPosition;
        this.map = map;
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
    public static ItemChatOtherAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatOtherAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated layout to root; the returned binding is the
        // same either way.
        return androidx.databinding.ViewDataBinding.<ItemChatOtherAddressBinding>inflateInternal(inflater, com.pelvilin.module_im.R.layout.item_chat_other_address, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatOtherAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatOtherAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemChatOtherAddressBinding>inflateInternal(inflater, com.pelvilin.module_im.R.layout.item_chat_other_address, null, false, component);
    }
    public static ItemChatOtherAddressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatOtherAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_chat_other_address; the result is cast to
        // this type.
        return (ItemChatOtherAddressBinding)bind(component, view, com.pelvilin.module_im.R.layout.item_chat_other_address);
    }
}
