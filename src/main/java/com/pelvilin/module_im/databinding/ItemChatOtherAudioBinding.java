/*
 * Declares the typed handle for the item_chat_other_audio layout: four views from that layout as
 * final fields, plus two bindable variables, a ChatMsgItemViewModel and its Listener. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that layout id, and
 * the shorter overloads supply DataBindingUtil's default component. Subclasses implement the two
 * setters, while the getters here simply return the stored fields.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatOtherAudioBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameVoice;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView txtChatVideoVoice;
    @NonNull
    public final TextView txtChatVoice;
    @Bindable
    protected ChatMsgItemViewModel.Listener mListener;
    @Bindable
    protected ChatMsgItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable listener slots a subclass will register, and
     * the four views arrive already found in the inflated layout.
     */
    protected ItemChatOtherAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameVoice
            , ImageView ivAvatar
            , TextView txtChatVideoVoice
            , TextView txtChatVoice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameVoice = frameVoice;
        this.ivAvatar = ivAvatar;
        this.txtChatVideoVoice = txtChatVideoVoice;
        this.txtChatVoice = txtChatVoice;
    }

    public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener Listener);

    @Nullable
    public ChatMsgItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ChatMsgItemViewModel ViewModel);

    @Nullable
    public ChatMsgItemViewModel.Listener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemChatOtherAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static ItemChatOtherAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemChatOtherAudioBinding>inflateInternal(inflater, R.layout.item_chat_other_audio, root, attachToRoot, component);
    }

    @NonNull

    public static ItemChatOtherAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static ItemChatOtherAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemChatOtherAudioBinding>inflateInternal(inflater, R.layout.item_chat_other_audio, null, false, component);
    }

    @NonNull

    public static ItemChatOtherAudioBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static ItemChatOtherAudioBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatOtherAudioBinding) bind(component, view, R.layout.item_chat_other_audio);
    }
}
