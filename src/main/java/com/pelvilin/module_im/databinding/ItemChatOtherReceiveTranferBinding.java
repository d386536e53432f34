/*
 * Declares the binding for a received-transfer chat row. It exposes the layout's avatar ImageView
 * and llRedPacket LinearLayout, holds the bindable listener and view-model variables, and leaves
 * both setters to a concrete subclass. Static inflate and bind overloads create the binding for
 * R.layout.item_chat_other_receive_tranfer, either with an explicit component or with
 * DataBindingUtil's default.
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

public abstract class ItemChatOtherReceiveTranferBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llRedPacket;

  // variables
  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the concrete subclass may register; the two
   * views are handed in after the subclass finds them in the layout.
   */
  protected ItemChatOtherReceiveTranferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, LinearLayout llRedPacket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llRedPacket = llRedPacket;
  }

  /**
   * Abstract so that the subclass can also record the change and schedule a rebind; the matching
   * getter only returns the stored field.
   */
  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener Listener);

  @Nullable
  public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ChatMsgItemViewModel ViewModel);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component, and each one ends in
   * inflateInternal on the same layout.
   */
  @NonNull
  public static ItemChatOtherReceiveTranferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherReceiveTranferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatOtherReceiveTranferBinding>inflateInternal(inflater, R.layout.item_chat_other_receive_tranfer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOtherReceiveTranferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherReceiveTranferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatOtherReceiveTranferBinding>inflateInternal(inflater, R.layout.item_chat_other_receive_tranfer, null, false, component);
  }

  @NonNull
  public static ItemChatOtherReceiveTranferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherReceiveTranferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view through ViewDataBinding's bind, using
    // this layout's id.
    return (ItemChatOtherReceiveTranferBinding)bind(component, view, R.layout.item_chat_other_receive_tranfer);
  }
}
