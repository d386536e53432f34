/*
 * Declares the avatar grid view and three bindable variables (a GroupManagerViewModel, an
 * OnBindClickListener and an OnIconItemListener) for the layout to use. The setters are abstract,
 * so the concrete class can mark its dirty bits and request a rebind when a value changes. The
 * getters only return the stored fields, which stay null until set. The static inflate and bind
 * methods resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id, using DataBindingUtil's default component unless one is passed.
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

import com.pelvilin.android.widght.AvatarGridView;
import com.pelvilin.android.widght.AvatarGridView.OnIconItemListener;
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel;

/**
 * Binding for activity_forbid_member_receive_pocket: the members barred from red packets as an
 * avatar grid, and the viewModel, listener and avatarListener variables.
 */
public abstract class ActivityForbidMemberReceivePocketBinding extends ViewDataBinding {
  @NonNull
  public final AvatarGridView avatarGridView;

  @Bindable
  protected GroupManagerViewModel mViewModel;

  /**
   * The concrete class reads this at click time, so replacing it takes effect on the next click
   * without a rebind of the view.
   */
  @Bindable
  protected OnBindClickListener mListener;

  /**
   * Handed to the avatar grid on the first binding pass after it changes.
   */
  @Bindable
  protected OnIconItemListener mAvatarListener;

  /**
   * Only the grid is passed in; the other views in the layout are held by the concrete class.
   */
  protected ActivityForbidMemberReceivePocketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarGridView avatarGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGridView = avatarGridView;
  }

  /**
   * Abstract so the concrete class can flag the change and request a rebind, rather than only
   * storing the value.
   */
  public abstract void setViewModel(@Nullable GroupManagerViewModel viewModel);

  @Nullable
  public GroupManagerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  public abstract void setAvatarListener(@Nullable OnIconItemListener avatarListener);

  @Nullable
  public OnIconItemListener getAvatarListener() {
    return mAvatarListener;
  }

  @NonNull
  public static ActivityForbidMemberReceivePocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForbidMemberReceivePocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForbidMemberReceivePocketBinding>inflateInternal(inflater, R.layout.activity_forbid_member_receive_pocket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForbidMemberReceivePocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the variables must still be set before the listeners are wired.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForbidMemberReceivePocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForbidMemberReceivePocketBinding>inflateInternal(inflater, R.layout.activity_forbid_member_receive_pocket, null, false, component);
  }

  public static ActivityForbidMemberReceivePocketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForbidMemberReceivePocketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_forbid_member_receive_pocket.
    return (ActivityForbidMemberReceivePocketBinding)bind(component, view, R.layout.activity_forbid_member_receive_pocket);
  }
}
