/*
 * Declares the binding for the current user's transfer chat row: it exposes the head image and
 * red-packet container views and holds the bindable view model and click listener. The setters are
 * left to a subclass, which also owns rebinding. The static inflate and bind methods create or
 * attach a binding for the item_chat_mine_transfer layout.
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

public abstract class ItemChatMineTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMyVoiceHead;

  @NonNull
  public final LinearLayout llRedPacket;

  /**
   * Setters are abstract so the subclass can mark these values dirty when storing them; the
   * getters here only return them.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * _localFieldCount is the number of observables the subclass watches; the two views are found by
   * the subclass while mapping the layout.
   */
  protected ItemChatMineTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMyVoiceHead, LinearLayout llRedPacket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMyVoiceHead = imgMyVoiceHead;
    this.llRedPacket = llRedPacket;
  }

  public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

  @Nullable
  public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemChatMineTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when the app sets none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineTransferBinding>inflateInternal(inflater, R.layout.item_chat_mine_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMineTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineTransferBinding>inflateInternal(inflater, R.layout.item_chat_mine_transfer, null, false, component);
  }

  public static ItemChatMineTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMineTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view that must come from item_chat_mine_transfer.
    return (ItemChatMineTransferBinding)bind(component, view, R.layout.item_chat_mine_transfer);
  }
}
