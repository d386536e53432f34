/*
 * Declares the binding type for the system-message chat item. It exposes a single tvContent text
 * view, plus a message view model and listener that the concrete subclass stores. Static factories
 * inflate R.layout.item_chat_system or bind an existing view. Every factory hands that layout id
 * to ViewDataBinding, with the default binding component unless one is supplied, and casts the
 * result to this type.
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

public abstract class ItemChatSystemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Both variables are only held here; the getters return the last value set, which is null by
   * default.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * Takes a single view, because this layout exposes only tvContent.
   */
  protected ItemChatSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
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
  public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatSystemBinding>inflateInternal(inflater, R.layout.item_chat_system, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached, with no layout params from a
    // container.
    return ViewDataBinding.<ItemChatSystemBinding>inflateInternal(inflater, R.layout.item_chat_system, null, false, component);
  }

  public static ItemChatSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_chat_system and casts the library's binding for that
    // layout id to this type.
    return (ItemChatSystemBinding)bind(component, view, R.layout.item_chat_system);
  }
}
