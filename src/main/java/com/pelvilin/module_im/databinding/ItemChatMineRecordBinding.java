/*
 * Declares the abstract binding for the item_chat_mine_record layout, exposing its imgHead and
 * llRecord views and holding a bindable ChatMsgItemViewModel and Listener whose setters a subclass
 * implements. Every static inflate and bind method resolves against that one layout id, and the
 * overloads without a component fill in DataBindingUtil's default component.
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

public abstract class ItemChatMineRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final LinearLayout llRecord;
    @Bindable
    protected ChatMsgItemViewModel mViewModel;
    @Bindable
    protected ChatMsgItemViewModel.Listener mListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes the observable registration
     * slots that the concrete subclass uses.
     */
    protected ItemChatMineRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgHead, LinearLayout llRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.llRecord = llRecord;
    }
    public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

    /**
     * The getters return the protected fields directly, so they reflect whatever the subclass
     * setters last stored.
     */
    @Nullable
    public ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener Listener);

    @Nullable
    public ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemChatMineRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatMineRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatMineRecordBinding>inflateInternal(inflater, R.layout.item_chat_mine_record, root, attachToRoot, component);
    }
    /**
     * This path uses a null parent with attachToRoot false, so the returned root view is not
     * attached to any parent.
     */
    @NonNull
    public static ItemChatMineRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatMineRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChatMineRecordBinding>inflateInternal(inflater, R.layout.item_chat_mine_record, null, false, component);
    }
    /**
     * The result is cast to this type, so the view must be the root of an item_chat_mine_record
     * layout for the cast to hold.
     */
    public static ItemChatMineRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatMineRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatMineRecordBinding)bind(component, view, R.layout.item_chat_mine_record);
    }
}
