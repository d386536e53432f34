/*
 * Declares the bound views and bindable variables for the incoming text-message chat row, along
 * with static helpers that inflate or attach the item_chat_other_text layout. A concrete subclass
 * supplies the abstract setters, which store the view model, item listener and URL-span click
 * listener for binding. Callers create an instance through inflate or bind and then hand it its
 * variables through those setters.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;
import com.pelvilin.module_im.utils.HyperLinkHelper;

/**
 * The two final view fields are the id'd views of the layout; the protected fields hold the
 * current variables that the subclass binds.
 */
public abstract class ItemChatOtherTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * This listener type is the click handler of HyperLinkHelper.UrlLinkSpan, kept alongside the
   * item listener for the message text.
   */
  @Bindable
  protected HyperLinkHelper.UrlLinkSpan.OnClickListener mUrlListener;

  /**
   * The local field count tells the base class how many observables the subclass will register.
   */
  protected ItemChatOtherTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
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

  /**
   * Implementations store the listener; the getter below returns whatever was last stored, which
   * may be null.
   */
  public abstract void setUrlListener(@Nullable HyperLinkHelper.UrlLinkSpan.OnClickListener urlListener);

  @Nullable
  public HyperLinkHelper.UrlLinkSpan.OnClickListener getUrlListener() {
    return mUrlListener;
  }

  /**
   * Uses the default binding component; attachToRoot works as in LayoutInflater, and root may be
   * null.
   */
  @NonNull
  public static ItemChatOtherTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatOtherTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatOtherTextBinding>inflateInternal(inflater, R.layout.item_chat_other_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOtherTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatOtherTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<ItemChatOtherTextBinding>inflateInternal(inflater, R.layout.item_chat_other_text, null, false, component);
  }

  @NonNull
  public static ItemChatOtherTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, with the binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemChatOtherTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_chat_other_text layout for the cast to this type to
    // succeed.
    return (ItemChatOtherTextBinding)bind(component, view, R.layout.item_chat_other_text);
  }
}
