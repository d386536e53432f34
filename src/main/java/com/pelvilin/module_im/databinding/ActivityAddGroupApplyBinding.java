/*
 * Typed handle for the activity_add_group_apply layout: a CustomGroupAvatarView, an ImageView and
 * three TextViews, exposed as final fields. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default component when
 * none is given. The protected constructor receives the already-located views from the concrete
 * subclass and stores them once.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.widght.CustomGroupAvatarView;
import com.pelvilin.module_im.R;

public abstract class ActivityAddGroupApplyBinding extends ViewDataBinding {
  @NonNull
  public final CustomGroupAvatarView groupAvatarView;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount is forwarded so the base class can size its table of observed fields; the
   * views are stored as given.
   */
  protected ActivityAddGroupApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomGroupAvatarView groupAvatarView, ImageView ivHeadPic,
      TextView tvApplyType, TextView tvName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAvatarView = groupAvatarView;
    this.ivHeadPic = ivHeadPic;
    this.tvApplyType = tvApplyType;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Inflates with root as the parent; with attachToRoot false the view is not added to root.
   */
  @NonNull
  public static ActivityAddGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component, reached by the public three-argument inflate.
   */
  @Deprecated
  @NonNull
  public static ActivityAddGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupApplyBinding>inflateInternal(inflater, R.layout.activity_add_group_apply, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and takes no layout params from a
   * container.
   */
  @NonNull
  public static ActivityAddGroupApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupApplyBinding>inflateInternal(inflater, R.layout.activity_add_group_apply, null, false, component);
  }

  /**
   * Binds an existing view tree from activity_add_group_apply rather than inflating a new one.
   */
  public static ActivityAddGroupApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddGroupApplyBinding)bind(component, view, R.layout.activity_add_group_apply);
  }
}
