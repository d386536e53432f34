/*
 * Connects the item_chat_other_card layout to a ChatMsgItemViewModel and its Listener, exposing
 * the avatar ImageView and card LinearLayout as fields. The static inflate and bind methods build
 * an instance from the layout resource or from an already inflated view. They use
 * DataBindingUtil's default component unless one is passed. The abstract setters store the model
 * and listener for the getters to return.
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

public abstract class ItemChatOtherCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCard;

  /**
   * Annotated with Bindable so changes can be signalled to bound views. It stays null until
   * setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  protected ItemChatOtherCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, LinearLayout llCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llCard = llCard;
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
  public static ItemChatOtherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom binding component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is still used to resolve the layout params of the inflated
    // row but the row is not added to it.
    return ViewDataBinding.<ItemChatOtherCardBinding>inflateInternal(inflater, R.layout.item_chat_other_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOtherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params on the XML root are not applied until the caller
    // attaches the view.
    return ViewDataBinding.<ItemChatOtherCardBinding>inflateInternal(inflater, R.layout.item_chat_other_card, null, false, component);
  }

  @NonNull
  public static ItemChatOtherCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatOtherCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind helper which binding to create for the view, and the
    // result is cast to this type.
    return (ItemChatOtherCardBinding)bind(component, view, R.layout.item_chat_other_card);
  }
}
