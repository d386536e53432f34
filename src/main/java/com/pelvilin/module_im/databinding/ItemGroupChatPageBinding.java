/*
 * Declares a binding for item_group_chat_page whose input is a GroupInfoBean held in mViewModel.
 * The layout also exposes one id-bearing view, a GroupAvatarFrameView. A subclass implements
 * setViewModel, while getViewModel returns the stored value. inflate and bind go through
 * ViewDataBinding.inflateInternal and bind with the layout id, and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

import com.pelvilin.android.widght.GroupAvatarFrameView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean;

/**
 * Binding for item_group_chat_page, one group of the "my groups" list, backed by a GroupInfoBean.
 * groupAvatarView is public: the adapter fills it from the group or member avatars.
 */
public abstract class ItemGroupChatPageBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same view for the binding's whole
   * life.
   */
  @NonNull
  public final GroupAvatarFrameView groupAvatarView;

  @Bindable
  protected GroupInfoBean mViewModel;

  /**
   * Receives the avatar view already found by the subclass. _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ItemGroupChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupAvatarFrameView groupAvatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAvatarView = groupAvatarView;
  }

  /**
   * Implemented by the subclass. null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable GroupInfoBean viewModel);

  @Nullable
  public GroupInfoBean getViewModel() {
    // Returns whatever was last set, even if no pass has yet applied it to the views.
    return mViewModel;
  }

  @NonNull
  public static ItemGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the root to root and only taking layout params from it.
    return ViewDataBinding.<ItemGroupChatPageBinding>inflateInternal(inflater, R.layout.item_group_chat_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied.
    return ViewDataBinding.<ItemGroupChatPageBinding>inflateInternal(inflater, R.layout.item_group_chat_page, null, false, component);
  }

  public static ItemGroupChatPageBinding bind(@NonNull View view) {
    // Resolves the default component and delegates to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_group_chat_page layout.
   */
  @Deprecated
  public static ItemGroupChatPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on the view if there is one, otherwise creates one for
    // item_group_chat_page.
    return (ItemGroupChatPageBinding)bind(component, view, R.layout.item_group_chat_page);
  }
}
