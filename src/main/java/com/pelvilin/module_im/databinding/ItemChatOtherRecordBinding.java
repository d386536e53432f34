/*
 * Declares the abstract binding for the item_chat_other_record layout. It exposes the avatar image
 * and the record container, and holds the view model and listener that a concrete subclass binds
 * into the views. Static inflate and bind factories pass through ViewDataBinding, using either the
 * default or a supplied component.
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

public abstract class ItemChatOtherRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * Changed only through the abstract setters, whose subclass implementation also flags a rebind;
   * the getters just return the stored values.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  protected ItemChatOtherRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, LinearLayout llRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llRecord = llRecord;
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
  public static ItemChatOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_chat_other_record and returns its binding, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemChatOtherRecordBinding>inflateInternal(inflater, R.layout.item_chat_other_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOtherRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ItemChatOtherRecordBinding>inflateInternal(inflater, R.layout.item_chat_other_record, null, false, component);
  }

  public static ItemChatOtherRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatOtherRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the binding built for the view is the one for
    // item_chat_other_record.
    return (ItemChatOtherRecordBinding)bind(component, view, R.layout.item_chat_other_record);
  }
}
