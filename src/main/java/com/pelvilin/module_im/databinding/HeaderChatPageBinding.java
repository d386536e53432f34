/*
 * Abstract base for the chat header binding: it has no view fields, only the viewModel variable of
 * type ChatViewModel and the static inflate and bind entry points for this layout. Subclasses
 * store the model through setViewModel and drive the views from it. getViewModel returns the last
 * stored value, or null before any call.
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
import com.pelvilin.module_im.leancloud.vm.ChatViewModel;

/**
 * Binding for header_chat_page: the notices above a chat's first message, with the chat's
 * ChatViewModel as viewModel.
 */
public abstract class HeaderChatPageBinding extends ViewDataBinding {
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * The concrete class passes 2 here, one for each ObservableInt it watches.
   */
  protected HeaderChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeaderChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderChatPageBinding>inflateInternal(inflater, R.layout.header_chat_page, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<HeaderChatPageBinding>inflateInternal(inflater, R.layout.header_chat_page, null, false, component);
  }

  public static HeaderChatPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderChatPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, and the cast assumes the helper returned this binding
    // class.
    return (HeaderChatPageBinding)bind(component, view, R.layout.header_chat_page);
  }
}
