/*
 * Declares the typed handle for layout_home_menu. It exposes five public text views, one per menu
 * entry, which callers wire by hand because the layout binds no variables. The constructor only
 * stores the views it is given. Every inflate or bind overload resolves to ViewDataBinding with
 * the layout_home_menu id, using DataBindingUtil's default component when none is passed.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for layout_home_menu, the pop-up menu of the message page. It declares no variables;
 * the pop-up wires the menu items by id.
 */
public abstract class LayoutHomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMenuFriend;

  @NonNull
  public final TextView tvMenuGatherCode;

  @NonNull
  public final TextView tvMenuGroupChat;

  @NonNull
  public final TextView tvMenuHelp;

  @NonNull
  public final TextView tvMenuScan;

  /**
   * Takes the five views in a fixed order, and the implementing class passes bindings[1] to
   * bindings[5] in that same order. All five are TextViews, so swapping two would still compile
   * but wire the wrong menu entry.
   */
  protected LayoutHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMenuFriend,
      TextView tvMenuGatherCode,
      TextView tvMenuGroupChat,
      TextView tvMenuHelp,
      TextView tvMenuScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMenuFriend = tvMenuFriend;
    this.tvMenuGatherCode = tvMenuGatherCode;
    this.tvMenuGroupChat = tvMenuGroupChat;
    this.tvMenuHelp = tvMenuHelp;
    this.tvMenuScan = tvMenuScan;
  }

  @NonNull
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the same one bind(View) uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeMenuBinding>inflateInternal(inflater, R.layout.layout_home_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root, which suits a pop-up that sets
    // its own content view.
    return ViewDataBinding.<LayoutHomeMenuBinding>inflateInternal(inflater, R.layout.layout_home_menu, null, false, component);
  }

  public static LayoutHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated layout_home_menu layout.
   */
  @Deprecated
  public static LayoutHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root. The layout id decides which binding the view is mapped
    // to.
    return (LayoutHomeMenuBinding)bind(component, view, R.layout.layout_home_menu);
  }
}
