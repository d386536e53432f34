package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.widght.GroupAvatarFrameView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

/**
 * Binding for item_chat, one row of the conversation list, backed by a ChatItemViewModel.
 * The avatar, its container (which carries the unread badge), the content row and the delete
 * button of the swipe menu are public; the texts and the mute icon are bound by the implementation.
 */
public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final GroupAvatarFrameView avatar;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout linearChatItem;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected ChatItemViewModel mViewModel;

  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupAvatarFrameView avatar,
      FrameLayout headerContainer,
      LinearLayout linearChatItem,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.headerContainer = headerContainer;
    this.linearChatItem = linearChatItem;
    this.tvDelete = tvDelete;
  }

  /**
   * Any call, null included, schedules a rebind of every bound view.
   */
  public abstract void setViewModel(@Nullable ChatItemViewModel viewModel);

  @Nullable
  public ChatItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_chat layout.
   */
  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
