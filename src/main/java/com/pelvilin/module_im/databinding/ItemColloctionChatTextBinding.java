/*
 * Gives typed access to three TextViews of the item_colloction_chat_text layout and creates
 * bindings for it. The inflate overloads inflate the layout by resource id through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that has already been inflated.
 * Overloads without a component substitute DataBindingUtil.getDefaultComponent() and delegate, so
 * every path ends in one of two library calls.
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
 * Binding for item_colloction_chat_text, a favourite text message. It declares no variables;
 * the adapter fills the views by id.
 */
public abstract class ItemColloctionChatTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  /**
   * The views arrive already found by the subclass. _localFieldCount goes to ViewDataBinding to
   * size its observable-field tracking.
   */
  protected ItemColloctionChatTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate,
      TextView tvName,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemColloctionChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloctionChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params. It also becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemColloctionChatTextBinding>inflateInternal(inflater, R.layout.item_colloction_chat_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColloctionChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloctionChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container layout params are applied to the inflated root.
    return ViewDataBinding.<ItemColloctionChatTextBinding>inflateInternal(inflater, R.layout.item_colloction_chat_text, null, false, component);
  }

  public static ItemColloctionChatTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_colloction_chat_text layout.
   */
  @Deprecated
  public static ItemColloctionChatTextBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view is returned as is. Otherwise one is created for this layout
    // id.
    return (ItemColloctionChatTextBinding)bind(component, view, R.layout.item_colloction_chat_text);
  }
}
