/*
 * Typed handle for the activity_add_group_check layout, with three TextViews, one ImageView and a
 * bindable FriendInfoViewModel. Callers inflate or bind through the static methods, which go
 * through ViewDataBinding with this layout id, then supply the view model through setViewModel.
 * The concrete subclass implements setViewModel to store the model and schedule a rebind that
 * fills the name, description and avatar views from it.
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
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel;

public abstract class ActivityAddGroupCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Held here so getViewModel can read it; only setViewModel in the subclass writes it, and it
   * stays null until then.
   */
  @Bindable
  protected FriendInfoViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass; the view fields are set once and stay final.
   */
  protected ActivityAddGroupCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadPic, TextView tvApplyType, TextView tvName,
      TextView tvRefuse, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPic = ivHeadPic;
    this.tvApplyType = tvApplyType;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Implemented by the subclass, which must store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable FriendInfoViewModel viewModel);

  @Nullable
  public FriendInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with root as the parent; with attachToRoot false root only supplies layout params.
   */
  @NonNull
  public static ActivityAddGroupCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component; both public inflate overloads delegate to one of the two
   * deprecated ones.
   */
  @Deprecated
  @NonNull
  public static ActivityAddGroupCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupCheckBinding>inflateInternal(inflater, R.layout.activity_add_group_check, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned unattached.
   */
  @NonNull
  public static ActivityAddGroupCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupCheckBinding>inflateInternal(inflater, R.layout.activity_add_group_check, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_add_group_check.
   */
  public static ActivityAddGroupCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddGroupCheckBinding)bind(component, view, R.layout.activity_add_group_check);
  }
}
