/*
 * Declares the binding for the item_chat_mine_address layout and exposes four views: an ImageView
 * imgHead, a plain View llAddress, a CardView llPosition and a maps2d MapView named map. It
 * carries a ChatMsgItemViewModel and its Listener as bindable variables, with abstract setters and
 * plain getters. Instances come from the inflate overloads, which inflate the layout with or
 * without a parent, or from bind on an existing view. The overloads lacking a component argument
 * pass DataBindingUtil's default component to the deprecated ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatMineAddressBinding extends ViewDataBinding {

    /**
     * The subclass supplies all four views after mapping the inflated tree, so each final field is
     * set once here.
     */
    protected ItemChatMineAddressBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ImageView imgHead, View llAddress, CardView llPosition,
                                         MapView map) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.llAddress = llAddress;
        this.llPosition = llPosition;
        this.map = map;
    }

    /**
     * Returned by getViewModel; stays null until a setter assigns it.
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

    public final ImageView imgHead;

    /**
     * Declared as plain View, so callers must cast it to use methods of any subtype.
     */
    public final View llAddress;

    public final CardView llPosition;

    public final MapView map;

    @NonNull
    public static ItemChatMineAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatMineAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatMineAddressBinding>inflateInternal(inflater,
                R.layout.item_chat_mine_address, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatMineAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
     * hierarchy.
     */
    @NonNull
    @Deprecated
    public static ItemChatMineAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ItemChatMineAddressBinding>inflateInternal(inflater,
                R.layout.item_chat_mine_address, null, false, component);
    }

    public static ItemChatMineAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds through the superclass and casts the result; the one-argument overload above supplies
     * the default component.
     */
    @Deprecated
    public static ItemChatMineAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatMineAddressBinding) bind(component, view, R.layout.item_chat_mine_address);
    }
}
