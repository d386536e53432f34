/*
 * Declares a binding for item_friend_avatar whose single input is a Contacts held in mViewModel.
 * The layout exposes no view fields, so callers change the display only by setting the view model.
 * The subclass implementation stores the value and schedules a rebind that reloads the image.
 * inflate and bind go through ViewDataBinding.inflateInternal and bind with the layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.pelvilin.module_im.contacts.entity.Contacts;

/**
 * Binding for item_friend_avatar, the avatar of one chosen friend, backed by a Contacts.
 */
public abstract class ItemFriendAvatarBinding extends ViewDataBinding {
  @Bindable
  protected Contacts mViewModel;

  /**
   * Takes no views: the image has no id and only the subclass reaches it.
   */
  protected ItemFriendAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, in which case the next pass has no avatar to read.
   */
  public abstract void setViewModel(@Nullable Contacts viewModel);

  @Nullable
  public Contacts getViewModel() {
    // Returns the last value set, even before a rebind has shown it.
    return mViewModel;
  }

  @NonNull
  public static ItemFriendAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<ItemFriendAvatarBinding>inflateInternal(inflater, R.layout.item_friend_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent or container layout params.
    return ViewDataBinding.<ItemFriendAvatarBinding>inflateInternal(inflater, R.layout.item_friend_avatar, null, false, component);
  }

  public static ItemFriendAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_friend_avatar layout.
   */
  @Deprecated
  public static ItemFriendAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns an existing binding on the view, otherwise creates one for this layout.
    return (ItemFriendAvatarBinding)bind(component, view, R.layout.item_friend_avatar);
  }
}
