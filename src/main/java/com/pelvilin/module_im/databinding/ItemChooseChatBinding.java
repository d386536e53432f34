/*
 * Exposes the item_choose_chat layout as a typed binding. The inflate and bind factories return
 * the concrete subclass, which implements setViewModel, while this class holds the root
 * LinearLayout and the current ChatItemViewModel. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the inflating or
 * binding.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

/**
 * Binding for item_choose_chat, one conversation of the "choose a chat" list, backed by a
 * ChatItemViewModel.
 */
public abstract class ItemChooseChatBinding extends ViewDataBinding {
  /**
   * The root of the layout; the subclass passes mapping slot 0 in here.
   */
  @NonNull
  public final LinearLayout linearChatItem;

  @Bindable
  protected ChatItemViewModel mViewModel;

  protected ItemChooseChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearChatItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearChatItem = linearChatItem;
  }

  /**
   * A call with null is accepted, and the icon and name are then rebound from null values.
   */
  public abstract void setViewModel(@Nullable ChatItemViewModel viewModel);

  @Nullable
  public ChatItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only lends its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseChatBinding>inflateInternal(inflater, R.layout.item_choose_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root is unattached and has no container layout params.
    return ViewDataBinding.<ItemChooseChatBinding>inflateInternal(inflater, R.layout.item_choose_chat, null, false, component);
  }

  public static ItemChooseChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_choose_chat layout.
   */
  @Deprecated
  public static ItemChooseChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseChatBinding)bind(component, view, R.layout.item_choose_chat);
  }
}
