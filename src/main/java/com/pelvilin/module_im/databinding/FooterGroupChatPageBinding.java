/*
 * Declares the typed handle to the group-chat footer layout, whose single id'd view is the
 * TextView tvFooter; there are no variables to set. The inflate overloads create the view tree
 * from R.layout.footer_group_chat_page and bind wraps an existing one, the overloads without a
 * component forwarding with DataBindingUtil's default.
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
 * Binding for footer_group_chat_page: the "N个群聊" line under the group list. No variables.
 */
public abstract class FooterGroupChatPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFooter;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass shown here passes 0.
   */
  protected FooterGroupChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFooter = tvFooter;
  }

  /**
   * With attachToRoot false the returned root is not yet in root's hierarchy, and adding it is
   * left to the caller.
   */
  @NonNull
  public static FooterGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterGroupChatPageBinding>inflateInternal(inflater, R.layout.footer_group_chat_page, root, attachToRoot, component);
  }

  @NonNull
  public static FooterGroupChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FooterGroupChatPageBinding>inflateInternal(inflater, R.layout.footer_group_chat_page, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from footer_group_chat_page.
   */
  public static FooterGroupChatPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterGroupChatPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FooterGroupChatPageBinding)bind(component, view, R.layout.footer_group_chat_page);
  }
}
