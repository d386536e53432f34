/*
 * Exposes the two views of layout_group_avatar_frame, a CustomGroupAvatarView and an ImageView, as
 * typed fields. A binding comes from inflating the layout or from binding a view already inflated
 * from it. Overloads without a component take DataBindingUtil's default one and delegate to the
 * deprecated forms. Those call ViewDataBinding with this layout's id. The subclass sets both
 * fields once, in its constructor.
 */
package com.pelvilin.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.widght.CustomGroupAvatarView;
import com.pelvilin.app.common.R;

/**
 * Binding for layout_group_avatar_frame: a single round avatar, or the grid of several, no variables.
 */
public abstract class LayoutGroupAvatarFrameBinding extends ViewDataBinding {
  @NonNull
  public final CustomGroupAvatarView customGroupAvatar;

  @NonNull
  public final ImageView groupAvatar;

  protected LayoutGroupAvatarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGroupAvatarView customGroupAvatar,
      ImageView groupAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customGroupAvatar = customGroupAvatar;
    this.groupAvatar = groupAvatar;
  }

  @NonNull
  public static LayoutGroupAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root. With false, root only shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGroupAvatarFrameBinding>inflateInternal(inflater, R.layout.layout_group_avatar_frame, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes are ignored, so set layout params when
    // adding it.
    return ViewDataBinding.<LayoutGroupAvatarFrameBinding>inflateInternal(inflater, R.layout.layout_group_avatar_frame, null, false, component);
  }

  public static LayoutGroupAvatarFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupAvatarFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be from layout_group_avatar_frame. The looked-up binding is cast to this type.
    return (LayoutGroupAvatarFrameBinding)bind(component, view, R.layout.layout_group_avatar_frame);
  }
}
