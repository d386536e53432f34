/*
 * Gives typed access to the views of the custom_layout_group_chat_avatar layout. It can inflate
 * that layout or wrap a view already inflated from it. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to its deprecated twin, which hands the
 * work to ViewDataBinding. The concrete subclass fills the recycler field once, in its
 * constructor, from the views it maps.
 */
package com.pelvilin.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.common.R;

/**
 * Binding for custom_layout_group_chat_avatar: the two-by-two grid of a group's avatars, no variables.
 */
public abstract class CustomLayoutGroupChatAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected CustomLayoutGroupChatAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static CustomLayoutGroupChatAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new views to root. With false, root only supplies layout params
    // for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLayoutGroupChatAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLayoutGroupChatAvatarBinding>inflateInternal(inflater, R.layout.custom_layout_group_chat_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLayoutGroupChatAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLayoutGroupChatAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the root view's layout_ attributes. The caller
    // must give layout params when adding the root to a parent.
    return ViewDataBinding.<CustomLayoutGroupChatAvatarBinding>inflateInternal(inflater, R.layout.custom_layout_group_chat_avatar, null, false, component);
  }

  public static CustomLayoutGroupChatAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLayoutGroupChatAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout. DataBindingUtil's lookup result is cast to this type.
    return (CustomLayoutGroupChatAvatarBinding)bind(component, view, R.layout.custom_layout_group_chat_avatar);
  }
}
