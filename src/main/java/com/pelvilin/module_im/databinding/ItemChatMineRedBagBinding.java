/*
 * Declares the view references and bindable state for the red-packet chat row (the
 * item_chat_mine_red_bag layout), leaving setViewModel and setListener to a subclass. Every
 * inflate and bind overload ends in ViewDataBinding, using either the default component or one
 * passed in.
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

public abstract class ItemChatMineRedBagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMyVoiceHead;

  @NonNull
  public final LinearLayout llRedPacket;

  /**
   * Stored by the subclass's setter and returned by getViewModel. It is null until a view model is
   * set.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ItemChatMineRedBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemChatMineRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the overload that inflates the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineRedBagBinding>inflateInternal(inflater, R.layout.item_chat_mine_red_bag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMineRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemChatMineRedBagBinding>inflateInternal(inflater, R.layout.item_chat_mine_red_bag, null, false, component);
  }

  public static ItemChatMineRedBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMineRedBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must come from this layout, with the cast matching that layout.
    return (ItemChatMineRedBagBinding)bind(component, view, R.layout.item_chat_mine_red_bag);
  }
}
