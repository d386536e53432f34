/*
 * Declares the binding type for the time chat item, whose layout exposes no named views. It only
 * holds a message view model and a listener for a concrete subclass to set. Static factories
 * inflate R.layout.item_chat_time or bind an existing view. Each factory passes that layout id to
 * ViewDataBinding, using the default binding component unless one is given.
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

public abstract class ItemChatTimeBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setter and returned unchanged by getViewModel; null until set.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * Passes no views, only the root and the number of observable fields the subclass may register.
   */
  protected ItemChatTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root may be null, in which case the view is not
    // attached regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTimeBinding>inflateInternal(inflater, R.layout.item_chat_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and returned detached.
    return ViewDataBinding.<ItemChatTimeBinding>inflateInternal(inflater, R.layout.item_chat_time, null, false, component);
  }

  public static ItemChatTimeBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_chat_time, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatTimeBinding)bind(component, view, R.layout.item_chat_time);
  }
}
