/*
 * Gives typed access to the item_query_header layout, exposing its group avatar, its root
 * LinearLayout and the ChatItemViewModel variable. Every inflate and bind overload resolves to the
 * library's inflateInternal or bind call with that layout id. The abstract setter is implemented
 * in ItemQueryHeaderBindingImpl, which also fills the avatar from conversationIcon.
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

import com.pelvilin.android.widght.GroupAvatarFrameView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

public abstract class ItemQueryHeaderBinding extends ViewDataBinding {
  /**
   * Public. ItemQueryHeaderBindingImpl writes conversationIcon into this view whenever the icon,
   * the model or everything is invalidated, so an avatar set directly can be replaced on the next
   * such pass.
   */
  @NonNull
  public final GroupAvatarFrameView groupAvatarView;

  @NonNull
  public final LinearLayout linearChatItem;

  @Bindable
  protected ChatItemViewModel mViewModel;

  protected ItemQueryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupAvatarFrameView groupAvatarView, LinearLayout linearChatItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAvatarView = groupAvatarView;
    this.linearChatItem = linearChatItem;
  }

  /**
   * ItemQueryHeaderBindingImpl stores the model, marks it dirty and schedules a rebind instead of
   * updating views immediately.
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
  public static ItemQueryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @CallSuper
  @UiThread
  @Deprecated
  public static ItemQueryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; with false, root only supplies layout
    // params.
    return (ItemQueryHeaderBinding)ViewDataBinding.<ItemQueryHeaderBinding>inflateInternal(inflater, R.layout.item_query_header, root, attachToRoot, component);
  }

  @NonNull
  @CallSuper
  @UiThread
  public static ItemQueryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @CallSuper
  @UiThread
  @Deprecated
  public static ItemQueryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return (ItemQueryHeaderBinding)ViewDataBinding.<ItemQueryHeaderBinding>inflateInternal(inflater, R.layout.item_query_header, null, false, component);
  }

  @NonNull
  @CallSuper
  @UiThread
  public static ItemQueryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQueryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding on an existing view inflated from item_query_header.
    return (ItemQueryHeaderBinding)bind(component, view, R.layout.item_query_header);
  }
}
