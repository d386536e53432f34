/*
 * Gives typed access to the item_chat_apply_to_group layout. The static inflate and bind entry
 * points return an instance of the concrete subclass, which implements setViewModel and the
 * rebinding logic, while getViewModel reads back the stored mViewModel. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do
 * the inflating or binding.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

/**
 * Binding for item_chat_apply_to_group: a request to join the group. tvConfirm is public so that
 * the adapter can route its click to the review screen.
 */
public abstract class ItemChatApplyToGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass later fills through
   * updateRegistration.
   */
  protected ItemChatApplyToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatApplyToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatApplyToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatApplyToGroupBinding>inflateInternal(inflater, R.layout.item_chat_apply_to_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatApplyToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatApplyToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemChatApplyToGroupBinding>inflateInternal(inflater, R.layout.item_chat_apply_to_group, null, false, component);
  }

  public static ItemChatApplyToGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_chat_apply_to_group layout.
   */
  @Deprecated
  public static ItemChatApplyToGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatApplyToGroupBinding)bind(component, view, R.layout.item_chat_apply_to_group);
  }
}
