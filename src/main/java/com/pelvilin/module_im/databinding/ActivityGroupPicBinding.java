/*
 * Gives typed access to the group picture layout, whose only exposed view is an ImageView; the
 * layout has no bindable variables. The inflate overloads with no component argument fetch
 * DataBindingUtil's default component and forward to the overloads that take one, which inflate
 * R.layout.activity_group_pic. bind attaches to an existing view of that layout instead of
 * inflating.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ActivityGroupPicBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivHeadPic;

  protected ActivityGroupPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadPic) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already located by the caller; the constructor only keeps the reference.
    this.ivHeadPic = ivHeadPic;
  }

  @NonNull
  public static ActivityGroupPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is consulted only for layout parameters and the returned view
    // stays detached.
    return ViewDataBinding.<ActivityGroupPicBinding>inflateInternal(inflater, R.layout.activity_group_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout standalone, so the caller must attach it.
    return ViewDataBinding.<ActivityGroupPicBinding>inflateInternal(inflater, R.layout.activity_group_pic, null, false, component);
  }

  @NonNull
  public static ActivityGroupPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the group picture layout id and narrows the result to this binding
    // type.
    return (ActivityGroupPicBinding)bind(component, view, R.layout.activity_group_pic);
  }
}
