/*
 * Abstract data-binding base for an incoming video chat row. It holds the avatar, the video
 * container, the rounded thumbnail view and the bindable listener and view model, while a subclass
 * supplies the setters and the binding work itself. Static inflate and bind methods create or
 * attach an instance for layout item_chat_other_video, using DataBindingUtil's default component
 * when none is given.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.util.image.CornerImageView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatOtherVideoBinding extends ViewDataBinding {
    /**
     * mListener and mViewModel are written by the subclass setters and read back through the
     * getters below.
     */
    @Bindable
    protected ChatMsgItemViewModel.Listener mListener;

    @Bindable
    protected ChatMsgItemViewModel mViewModel;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final FrameLayout llVideo;
    @NonNull
    public final CornerImageView videoPic;
    /**
     * _localFieldCount is handed to ViewDataBinding and sets how many observable slots the
     * subclass can register.
     */
    protected ItemChatOtherVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, FrameLayout llVideo, CornerImageView videoPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llVideo = llVideo;
        this.videoPic = videoPic;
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
    public static ItemChatOtherVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatOtherVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_chat_other_video into root (attached only when
        // attachToRoot is true) and returns the generated binding for it.
        return ViewDataBinding.<ItemChatOtherVideoBinding>inflateInternal(inflater, R.layout.item_chat_other_video, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatOtherVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatOtherVideoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passing a null parent with false inflates the row detached, so the caller attaches it
        // later, for example in a list adapter.
        return ViewDataBinding.<ItemChatOtherVideoBinding>inflateInternal(inflater, R.layout.item_chat_other_video, null, false, component);
    }
    public static ItemChatOtherVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatOtherVideoBinding bind(@NonNull View view, Object component) {
        // Binds a view already inflated from item_chat_other_video and casts the result to this
        // type.
        return (ItemChatOtherVideoBinding)bind(component, view, R.layout.item_chat_other_video);
    }
}
