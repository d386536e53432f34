/*
 * Base type for header_contact_item bindings. It holds the three views that carry ids as public
 * final fields and offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.header_contact_item, and that call
 * produces the concrete implementation. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for header_contact_item: one entry above the contacts (new friends, group chats,
 * phone contacts): its icon in a container that carries the unread badge, and its name. No
 * variables.
 */
public abstract class HeaderContactItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Receives views the implementation has already found. _localFieldCount is the number of
   * observable slots the implementation watches, and the implementation passes 0 for this layout.
   */
  protected HeaderContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerContainer, ImageView ivHeader, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
  }

  @NonNull
  public static HeaderContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderContactItemBinding>inflateInternal(inflater, R.layout.header_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<HeaderContactItemBinding>inflateInternal(inflater, R.layout.header_contact_item, null, false, component);
  }

  public static HeaderContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated header_contact_item layout.
    return (HeaderContactItemBinding)bind(component, view, R.layout.header_contact_item);
  }
}
