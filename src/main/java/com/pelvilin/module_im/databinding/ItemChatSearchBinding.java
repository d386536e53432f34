/*
 * Declares the binding type for a chat search result item. It exposes a header FrameLayout and the
 * item's LinearLayout, and holds a ChatItemViewModel that the concrete subclass sets and observes.
 * Static factories inflate R.layout.item_chat_search or bind an existing view. Each factory
 * delegates to ViewDataBinding with this layout id, using the default binding component unless one
 * is passed.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

public abstract class ItemChatSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout linearChatItem;

  /**
   * Stored through the abstract setter. getViewModel returns it as last stored, which is null
   * before any set.
   */
  @Bindable
  protected ChatItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register for
   * change callbacks.
   */
  protected ItemChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContainer, LinearLayout linearChatItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.linearChatItem = linearChatItem;
  }

  public abstract void setViewModel(@Nullable ChatItemViewModel viewModel);

  @Nullable
  public ChatItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only provides layout params and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatSearchBinding>inflateInternal(inflater, R.layout.item_chat_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without container layout params.
    return ViewDataBinding.<ItemChatSearchBinding>inflateInternal(inflater, R.layout.item_chat_search, null, false, component);
  }

  /**
   * Binds a view already inflated from item_chat_search, using the default binding component.
   */
  public static ItemChatSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatSearchBinding)bind(component, view, R.layout.item_chat_search);
  }
}
