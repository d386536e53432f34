/*
 * Declares the abstract binding for the item_chat_mine_text layout. It holds the txtMyMsg view and
 * three bindable variables and leaves the variable setters to a subclass. Its static inflate and
 * bind factories pass this layout id to ViewDataBinding.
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
import com.pelvilin.module_im.utils.HyperLinkHelper;

public abstract class ItemChatMineTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtMyMsg;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  @Bindable
  protected HyperLinkHelper.UrlLinkSpan.OnClickListener mUrlListener;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * register.
   */
  protected ItemChatMineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtMyMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMyMsg = txtMyMsg;
  }

  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

  public abstract void setUrlListener(@Nullable HyperLinkHelper.UrlLinkSpan.OnClickListener urlListener);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

  @Nullable
  public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  @Nullable
  public HyperLinkHelper.UrlLinkSpan.OnClickListener getUrlListener() {
    return mUrlListener;
  }

  /**
   * Uses the default binding component. attachToRoot controls whether the inflated row is added to
   * root.
   */
  @NonNull
  public static ItemChatMineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineTextBinding>inflateInternal(inflater, R.layout.item_chat_mine_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineTextBinding>inflateInternal(inflater, R.layout.item_chat_mine_text, null, false, component);
  }

  public static ItemChatMineTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMineTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_chat_mine_text.
    return (ItemChatMineTextBinding)bind(component, view, R.layout.item_chat_mine_text);
  }
}
