/*
 * Abstract base for the outgoing video chat row: it holds the three views, the two @Bindable
 * variables and the inflate and bind entry points, and leaves the setters to a subclass. Every
 * inflate and bind call passes R.layout.item_chat_mine_video to ViewDataBinding. The forms without
 * a component use DataBindingUtil's default component.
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

public abstract class ItemChatMineVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMyPicHead;

  @NonNull
  public final FrameLayout llVideo;

  @NonNull
  public final CornerImageView videoPic;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected ItemChatMineVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMyPicHead, FrameLayout llVideo, CornerImageView videoPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMyPicHead = imgMyPicHead;
    this.llVideo = llVideo;
    this.videoPic = videoPic;
  }

  /**
   * The setter is abstract so that the subclass can mark its own dirty bit and request a rebind
   * after storing the value.
   */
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
  public static ItemChatMineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. When attachToRoot is false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineVideoBinding>inflateInternal(inflater, R.layout.item_chat_mine_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineVideoBinding>inflateInternal(inflater, R.layout.item_chat_mine_video, null, false, component);
  }

  /**
   * This wraps a view that already exists instead of inflating a new one.
   */
  public static ItemChatMineVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMineVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatMineVideoBinding)bind(component, view, R.layout.item_chat_mine_video);
  }
}
