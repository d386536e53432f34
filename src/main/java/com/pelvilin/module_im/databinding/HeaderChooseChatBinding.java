/*
 * Abstract base for the choose-chat header binding: it exposes one TextView found by id,
 * tvCreateGroup, and the static inflate and bind entry points for this layout. With no variables,
 * callers reach the view only through this field. The plain overloads supply the default
 * DataBindingComponent and forward to the deprecated ones.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for header_choose_chat: "create a new chat" above the recent chats. No variables.
 */
public abstract class HeaderChooseChatBinding extends ViewDataBinding {
  /**
   * Final and set once from the constructor, so it always refers to the view from the inflated or
   * bound tree.
   */
  @NonNull
  public final TextView tvCreateGroup;

  protected HeaderChooseChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCreateGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateGroup = tvCreateGroup;
  }

  @NonNull
  public static HeaderChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout params, and the tree is not added
    // to it.
    return ViewDataBinding.<HeaderChooseChatBinding>inflateInternal(inflater, R.layout.header_choose_chat, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderChooseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderChooseChatBinding>inflateInternal(inflater, R.layout.header_choose_chat, null, false, component);
  }

  public static HeaderChooseChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderChooseChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, and the cast assumes the helper returned this binding
    // class.
    return (HeaderChooseChatBinding)bind(component, view, R.layout.header_choose_chat);
  }
}
