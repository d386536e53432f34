/*
 * Declares the binding API for the item_chat_mine_receive_tranfer layout: the imgMyVoiceHead and
 * llRedPacket views plus a ChatMsgItemViewModel and its Listener. Subclasses implement the two
 * setters, and the getters return the protected fields those setters fill. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and the overloads
 * without a component use DataBindingUtil's default component.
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

public abstract class ItemChatMineReceiveTranferBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgMyVoiceHead;

  @NonNull
  public final LinearLayout llRedPacket;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  protected ItemChatMineReceiveTranferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMyVoiceHead, LinearLayout llRedPacket) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMyVoiceHead = imgMyVoiceHead;
    this.llRedPacket = llRedPacket;
  }

  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

  @Nullable
  public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatMineReceiveTranferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form only adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChatMineReceiveTranferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineReceiveTranferBinding>inflateInternal(inflater, R.layout.item_chat_mine_receive_tranfer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMineReceiveTranferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChatMineReceiveTranferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view comes back unattached, and its
    // layout params come from no parent.
    return ViewDataBinding.<ItemChatMineReceiveTranferBinding>inflateInternal(inflater, R.layout.item_chat_mine_receive_tranfer, null, false, component);
  }

  public static ItemChatMineReceiveTranferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemChatMineReceiveTranferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_chat_mine_receive_tranfer, because
    // this layout id is passed to bind.
    return (ItemChatMineReceiveTranferBinding)bind(component, view, R.layout.item_chat_mine_receive_tranfer);
  }
}
