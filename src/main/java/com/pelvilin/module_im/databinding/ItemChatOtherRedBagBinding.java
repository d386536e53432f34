/*
 * Declares the binding type for the item_chat_other_red_bag layout. It holds the ivAvatar and
 * llRedPacket views plus the listener and view model variables, and it offers static inflate and
 * bind entry points. The setters are abstract, so a subclass supplies the rebind logic, while the
 * getters only return the stored fields.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatOtherRedBagBinding extends ViewDataBinding {

    @Bindable
    protected ChatMsgItemViewModel.Listener mListener;

    @Bindable
    protected ChatMsgItemViewModel mViewModel;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llRedPacket;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * tracks.
     */
    protected ItemChatOtherRedBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView ivAvatar, LinearLayout llRedPacket) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llRedPacket = llRedPacket;
    }

    public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

    @Nullable
    public ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

    @Nullable
    public ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemChatOtherRedBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatOtherRedBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.<ItemChatOtherRedBagBinding>inflateInternal(inflater, R.layout.item_chat_other_red_bag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatOtherRedBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatOtherRedBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the root view itself.
        return ViewDataBinding.<ItemChatOtherRedBagBinding>inflateInternal(inflater, R.layout.item_chat_other_red_bag, null, false, component);
    }

    public static ItemChatOtherRedBagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatOtherRedBagBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout, then casts the
        // result to this type.
        return (ItemChatOtherRedBagBinding)bind(component, view, R.layout.item_chat_other_red_bag);
    }
}
