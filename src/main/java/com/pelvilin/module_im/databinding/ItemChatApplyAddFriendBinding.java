/*
 * Base type for item_chat_apply_add_friend bindings, holding the two bound variables: the
 * ChatMsgItemViewModel of the message and the Listener that takes its click. The setters are
 * abstract so the implementation can set dirty bits and rebind, while the getters return the
 * fields as stored. The static inflate and bind factories resolve to ViewDataBinding calls for
 * R.layout.item_chat_apply_add_friend, using DataBindingUtil.getDefaultComponent() where no
 * component is given.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

/**
 * Binding for item_chat_apply_add_friend: a friend request shown in the chat. It has no public
 * views; a click on its button goes to listener.onApplyAddFriend(viewModel).
 */
public abstract class ItemChatApplyAddFriendBinding extends ViewDataBinding {
  /**
   * Written only through the implementation's setters. The click handler reads both fields at
   * click time, so a click always uses the latest values.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * Only the local field count is passed up, because the views of this layout are reached only
   * inside the implementation.
   */
  protected ItemChatApplyAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null listener is allowed; the implementation then ignores clicks.
   */
  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

  @Nullable
  public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemChatApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated item.
    return ViewDataBinding.<ItemChatApplyAddFriendBinding>inflateInternal(inflater, R.layout.item_chat_apply_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatApplyAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatApplyAddFriendBinding>inflateInternal(inflater, R.layout.item_chat_apply_add_friend, null, false, component);
  }

  public static ItemChatApplyAddFriendBinding bind(@NonNull View view) {
    // Uses the default component and the same layout check as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_chat_apply_add_friend layout.
   */
  @Deprecated
  public static ItemChatApplyAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatApplyAddFriendBinding)bind(component, view, R.layout.item_chat_apply_add_friend);
  }
}
