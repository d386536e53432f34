/*
 * Gives typed access to the item_query_chat_group layout, exposing its root LinearLayout and the
 * ChatItemViewModel variable. Every inflate and bind overload ends in the library's
 * inflateInternal or bind call with that layout id. The view-model setter is abstract, and
 * ItemQueryChatGroupBindingImpl supplies the dirty-flag binding logic.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

public abstract class ItemQueryChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearChatItem;

  @Bindable
  protected ChatItemViewModel mViewModel;

  protected ItemQueryChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearChatItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearChatItem = linearChatItem;
  }

  /**
   * In ItemQueryChatGroupBindingImpl this stores the model, marks it dirty and schedules a rebind,
   * so the views change on the next pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable ChatItemViewModel viewModel);

  @Nullable
  public ChatItemViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  @CallSuper
  @UiThread
  public static ItemQueryChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @CallSuper
  @UiThread
  @Deprecated
  public static ItemQueryChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout params.
    return (ItemQueryChatGroupBinding)ViewDataBinding.<ItemQueryChatGroupBinding>inflateInternal(inflater, R.layout.item_query_chat_group, root, attachToRoot, component);
  }

  @NonNull
  @CallSuper
  @UiThread
  public static ItemQueryChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @CallSuper
  @UiThread
  @Deprecated
  public static ItemQueryChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return (ItemQueryChatGroupBinding)ViewDataBinding.<ItemQueryChatGroupBinding>inflateInternal(inflater, R.layout.item_query_chat_group, null, false, component);
  }

  @NonNull
  @CallSuper
  @UiThread
  public static ItemQueryChatGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQueryChatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding on a view already inflated from item_query_chat_group, using that
    // layout id.
    return (ItemQueryChatGroupBinding)bind(component, view, R.layout.item_query_chat_group);
  }
}
