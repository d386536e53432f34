/*
 * Declares the binding for the item_chat_other_third_share layout. It exposes the avatar ImageView
 * and the share LinearLayout and stores a bindable ChatMsgItemViewModel and listener, whose
 * setters a subclass must supply. Each inflate overload ends in inflateInternal with that layout
 * id, using DataBindingUtil's default component when none is given, and bind attaches to a view
 * that is already inflated.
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

public abstract class ItemChatOtherThirdShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llShare;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  protected ItemChatOtherThirdShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, LinearLayout llShare) {
    // _localFieldCount sizes the base class's table of observable registrations for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llShare = llShare;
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
  public static ItemChatOtherThirdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; with attachToRoot true the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherThirdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatOtherThirdShareBinding>inflateInternal(inflater, R.layout.item_chat_other_third_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOtherThirdShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherThirdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<ItemChatOtherThirdShareBinding>inflateInternal(inflater, R.layout.item_chat_other_third_share, null, false, component);
  }

  @NonNull
  public static ItemChatOtherThirdShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherThirdShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from item_chat_other_third_share, looked up by that layout
    // id.
    return (ItemChatOtherThirdShareBinding)bind(component, view, R.layout.item_chat_other_third_share);
  }
}
