/*
 * Gives typed access to the group member list layout, which exposes one avatar grid view and one
 * bindable variable, the listener for icon items in that grid. The variable lives in a protected
 * field. Writes go through the abstract setAvatarListener, which a subclass implements to store
 * the value and schedule a rebind, while getAvatarListener only reads the field. The static
 * inflate and bind overloads resolve DataBindingUtil's default component when none is given, and
 * all of them target R.layout.activity_group_member_list.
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
import com.pelvilin.module_im.R;

public abstract class ActivityGroupMemberListBinding extends ViewDataBinding {

  @NonNull
  public final AvatarGridView groupAvatarView;

  @Bindable
  protected AvatarGridView.OnIconItemListener mAvatarListener;

  protected ActivityGroupMemberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarGridView groupAvatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAvatarView = groupAvatarView;
  }

  /**
   * An implementation stores the value in mAvatarListener and requests a rebind so that the grid
   * receives it.
   */
  public abstract void setAvatarListener(@Nullable AvatarGridView.OnIconItemListener avatarListener);

  @Nullable
  public AvatarGridView.OnIconItemListener getAvatarListener() {
    return mAvatarListener;
  }

  @NonNull
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<ActivityGroupMemberListBinding>inflateInternal(inflater, R.layout.activity_group_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached.
    return ViewDataBinding.<ActivityGroupMemberListBinding>inflateInternal(inflater, R.layout.activity_group_member_list, null, false, component);
  }

  @NonNull
  public static ActivityGroupMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupMemberListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the member list layout id and narrows the result to this binding
    // type.
    return (ActivityGroupMemberListBinding)bind(component, view, R.layout.activity_group_member_list);
  }
}
