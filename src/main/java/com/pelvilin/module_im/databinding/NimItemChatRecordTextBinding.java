/*
 * Declares the typed handle for nim_item_chat_record_text. It has two bindable inputs, a
 * TextForwardItem and a HyperLinkHelper.UrlLinkSpan.OnClickListener, and no public views. The
 * setters are abstract and are filled in by the concrete binding. The getters return the last
 * stored value, or null before any set. Inflating and attaching to an existing view both go
 * through ViewDataBinding with the layout id, using DataBindingUtil's default component when none
 * is given.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem;
import com.pelvilin.module_im.utils.HyperLinkHelper;

/**
 * Binding for nim_item_chat_record_text, the text of one forwarded message. Links in the text
 * are shown in the theme colour and go to urlListener.
 */
public abstract class NimItemChatRecordTextBinding extends ViewDataBinding {
  @Bindable
  protected TextForwardItem mViewModel;

  @Bindable
  protected HyperLinkHelper.UrlLinkSpan.OnClickListener mUrlListener;

  /**
   * Takes no view references, so the layout's views are reached only through binding expressions.
   */
  protected NimItemChatRecordTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind. Until then getViewModel
   * returns null.
   */
  public abstract void setViewModel(@Nullable TextForwardItem viewModel);

  @Nullable
  public TextForwardItem getViewModel() {
    return mViewModel;
  }

  /**
   * A separate variable from the item. getUrlListener returns null until this runs.
   */
  public abstract void setUrlListener(@Nullable HyperLinkHelper.UrlLinkSpan.OnClickListener urlListener);

  @Nullable
  public HyperLinkHelper.UrlLinkSpan.OnClickListener getUrlListener() {
    return mUrlListener;
  }

  @NonNull
  public static NimItemChatRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemChatRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to inflateInternal unchanged. The overloads without a
    // component supply DataBindingUtil's default one.
    return ViewDataBinding.<NimItemChatRecordTextBinding>inflateInternal(inflater, R.layout.nim_item_chat_record_text, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemChatRecordTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemChatRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root with no parent layout params.
    return ViewDataBinding.<NimItemChatRecordTextBinding>inflateInternal(inflater, R.layout.nim_item_chat_record_text, null, false, component);
  }

  public static NimItemChatRecordTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated nim_item_chat_record_text layout.
   */
  @Deprecated
  public static NimItemChatRecordTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the layout id decides which binding is
    // returned.
    return (NimItemChatRecordTextBinding)bind(component, view, R.layout.nim_item_chat_record_text);
  }
}
