/*
 * Provides the ways to get an ActivityAlbumSpaceBinding. The inflate overloads inflate
 * activity_album_space and wrap the result, and bind wraps a view that was already inflated from
 * that layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for activity_album_space. The layout has no views with ids and no variables.
 */
public abstract class ActivityAlbumSpaceBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding. The implementation passes 0 because
   * nothing in this layout is observed.
   */
  protected ActivityAlbumSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAlbumSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root. When root is null the inflated
    // root gets no layout params from a parent.
    return ViewDataBinding.<ActivityAlbumSpaceBinding>inflateInternal(inflater, R.layout.activity_album_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityAlbumSpaceBinding>inflateInternal(inflater, R.layout.activity_album_space, null, false, component);
  }

  public static ActivityAlbumSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_album_space tree; the generic bind result is cast
    // to this type.
    return (ActivityAlbumSpaceBinding)bind(component, view, R.layout.activity_album_space);
  }
}
