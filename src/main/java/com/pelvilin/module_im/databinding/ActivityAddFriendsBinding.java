/*
 * Typed handle for the activity_add_friends layout, exposing four LinearLayouts and a TextView as
 * final fields. The static inflate and bind entry points all go through ViewDataBinding with that
 * layout id, using the default binding component unless one is passed in. The concrete instance
 * comes back from ViewDataBinding and fills these fields through the protected constructor.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ActivityAddFriendsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvHint;

  /**
   * Fields are assigned once here and never change; _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected ActivityAddFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHint, LinearLayout llPhone, LinearLayout llScan, LinearLayout llWechat,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHint = llHint;
    this.llPhone = llPhone;
    this.llScan = llScan;
    this.llWechat = llWechat;
    this.tvHint = tvHint;
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false the parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component; every other inflate overload ends up in this one or in
   * the parentless one below.
   */
  @Deprecated
  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendsBinding>inflateInternal(inflater, R.layout.activity_add_friends, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached to anything.
   */
  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendsBinding>inflateInternal(inflater, R.layout.activity_add_friends, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_friends instead of inflating a new tree.
   */
  public static ActivityAddFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFriendsBinding)bind(component, view, R.layout.activity_add_friends);
  }
}
