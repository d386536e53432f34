/*
 * Holds the views of the friend-request screen and provides the ways to build such a holder or
 * attach one to a view. Each inflate overload without a component fills in DataBindingUtil's
 * default component. The overloads with a component hand the layout id to inflateInternal, which
 * returns the binding for that layout. bind wraps a view that was already inflated from this
 * layout. The constructor stores the views it receives in final fields, so each field is set once
 * per instance.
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

import com.pelvilin.module_im.R;

/**
 * Binding for activity_friend_check: a friend request (avatar, name, user number, where it came
 * from, the greeting) and the accept button. No variables.
 */
public abstract class ActivityFriendCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegards;

  @NonNull
  public final TextView tvSilentNumber;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots. The subclass
   * passes 0 because this layout observes nothing; the six views arrive in parameter order, not in
   * layout order.
   */
  protected ActivityFriendCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadPic, TextView tvApplyType, TextView tvName, TextView tvRegards,
      TextView tvSilentNumber, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPic = ivHeadPic;
    this.tvApplyType = tvApplyType;
    this.tvName = tvName;
    this.tvRegards = tvRegards;
    this.tvSilentNumber = tvSilentNumber;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the four-argument overload. With attachToRoot true
    // the new view is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendCheckBinding>inflateInternal(inflater, R.layout.activity_friend_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree is not attached anywhere, so the
    // caller must add the returned root view itself.
    return ViewDataBinding.<ActivityFriendCheckBinding>inflateInternal(inflater, R.layout.activity_friend_check, null, false, component);
  }

  public static ActivityFriendCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) returns a ViewDataBinding, hence the cast. The view must
    // come from activity_friend_check for the cast to hold.
    return (ActivityFriendCheckBinding)bind(component, view, R.layout.activity_friend_check);
  }
}
