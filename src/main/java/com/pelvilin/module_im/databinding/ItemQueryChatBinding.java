/*
 * Declares the typed handle for item_query_chat. It exposes two public views that callers reach
 * directly, the group avatar frame and the row's LinearLayout, and holds the ChatItemViewModel
 * field that setViewModel fills in the implementing class. Every static inflate and bind overload
 * ends in ViewDataBinding with the item_query_chat layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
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

import com.pelvilin.android.widght.GroupAvatarFrameView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

/**
 * Binding for item_query_chat, one row of the chat history search results, backed by a
 * ChatItemViewModel.
 */
public abstract class ItemQueryChatBinding extends ViewDataBinding {
  @NonNull
  public final GroupAvatarFrameView groupAvatarView;

  /**
   * Final and set once in the constructor, so a caller may keep this reference for the whole life
   * of the binding.
   */
  @NonNull
  public final LinearLayout linearChatItem;

  @Bindable
  protected ChatItemViewModel mViewModel;

  protected ItemQueryChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupAvatarFrameView groupAvatarView,
      LinearLayout linearChatItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAvatarView = groupAvatarView;
    this.linearChatItem = linearChatItem;
  }

  /**
   * Abstract: the concrete binding decides how the view model reaches the views. getViewModel
   * returns whatever was stored in mViewModel, or null before the first call.
   */
  public abstract void setViewModel(@Nullable ChatItemViewModel viewModel);

  @Nullable
  public ChatItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemQueryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQueryChatBinding>inflateInternal(inflater, R.layout.item_query_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQueryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ItemQueryChatBinding>inflateInternal(inflater, R.layout.item_query_chat, null, false, component);
  }

  public static ItemQueryChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_query_chat layout.
   */
  @Deprecated
  public static ItemQueryChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding for the view. A view that is not this layout's
    // root cannot yield this type.
    return (ItemQueryChatBinding)bind(component, view, R.layout.item_query_chat);
  }
}
