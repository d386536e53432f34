/*
 * Turns the item_chat_group_vote layout into a binding object. The inflate overloads create the
 * views, and bind wraps a view that was already inflated. The versions without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for item_chat_group_vote. It declares no variables and exposes no views.
 */
public abstract class ItemChatGroupVoteBinding extends ViewDataBinding {
  /**
   * Takes only the component, the root and the observable-slot count, since there are no view
   * fields to fill.
   */
  protected ItemChatGroupVoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChatGroupVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatGroupVoteBinding>inflateInternal(inflater, R.layout.item_chat_group_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatGroupVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return ViewDataBinding.<ItemChatGroupVoteBinding>inflateInternal(inflater, R.layout.item_chat_group_vote, null, false, component);
  }

  public static ItemChatGroupVoteBinding bind(@NonNull View view) {
    // Uses whatever default component was set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_chat_group_vote layout.
   */
  @Deprecated
  public static ItemChatGroupVoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatGroupVoteBinding)bind(component, view, R.layout.item_chat_group_vote);
  }
}
