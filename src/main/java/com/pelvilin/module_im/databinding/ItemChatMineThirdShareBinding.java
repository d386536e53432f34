/*
 * Declares the binding type for the item_chat_mine_third_share layout. It holds the head image and
 * share container views, plus the view model and listener variables whose setters a concrete
 * subclass supplies. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding with this layout's resource id, and use DataBindingUtil's default component when
 * none is given.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelvilin.module_im.R;

public abstract class ItemChatMineThirdShareBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imgHead;
    @NonNull
    public final android.widget.LinearLayout llShare;
    // variables
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel mViewModel;
    @Bindable
    protected com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener mListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     * The two view references come from the subclass's mapped bindings.
     */
    protected ItemChatMineThirdShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgHead
        , android.widget.LinearLayout llShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.llShare = llShare;
    }
    /**
     * The setter is abstract so the subclass can mark its dirty bits and request a rebind. The
     * getter returns the last value stored, which is null until one is set.
     */
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel ViewModel);
    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener Listener);
    @Nullable
    public com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    /**
     * root and attachToRoot follow the usual LayoutInflater rules: with attachToRoot false, root
     * is used only for layout parameters.
     */
    @NonNull
    public static ItemChatMineThirdShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatMineThirdShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemChatMineThirdShareBinding>inflateInternal(inflater, R.layout.item_chat_mine_third_share, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatMineThirdShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatMineThirdShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and not attached, so the caller must add
        // binding.getRoot() to a hierarchy.
        return androidx.databinding.ViewDataBinding.<ItemChatMineThirdShareBinding>inflateInternal(inflater, R.layout.item_chat_mine_third_share, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, instead of inflating a new
     * one.
     */
    public static ItemChatMineThirdShareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatMineThirdShareBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemChatMineThirdShareBinding)bind(component, view, R.layout.item_chat_mine_third_share);
    }
}
