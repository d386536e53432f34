/*
 * Binding for the item_chat_other_transfer chat row. It holds the avatar ImageView and the
 * llRedPacket LinearLayout from that layout, plus the bindable listener and view model that
 * subclasses store through the abstract setters. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_chat_other_transfer. Each uses
 * DataBindingUtil's default component unless the caller passes one.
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

public abstract class ItemChatOtherTransferBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final LinearLayout llRedPacket;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass will register; the
   * two views are stored as given.
   */
  protected ItemChatOtherTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, LinearLayout llRedPacket) {
    super(_bindingComponent, _root, _localFieldCount);

    this.ivAvatar =ivAvatar;
    this.llRedPacket =llRedPacket;
  }

  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener Listener);
  public abstract void setViewModel(@Nullable ChatMsgItemViewModel ViewModel);
  @Nullable public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }
  @Nullable public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  /**
   * When attachToParent is true, the inflated root is added to parent; when it is false, parent
   * only supplies layout parameters.
   */
  public static ItemChatOtherTransferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatOtherTransferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return (ItemChatOtherTransferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_transfer, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout parameters come
   * from no container.
   */
  public static ItemChatOtherTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatOtherTransferBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ItemChatOtherTransferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_transfer, null, false, bindingComponent);
  }

  /**
   * Expects a view already inflated from item_chat_other_transfer and returns the binding for it.
   */
  public static ItemChatOtherTransferBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatOtherTransferBinding bind(View view, Object bindingComponent) {
    return (ItemChatOtherTransferBinding)bind(bindingComponent, view, R.layout.item_chat_other_transfer);
  }
}
