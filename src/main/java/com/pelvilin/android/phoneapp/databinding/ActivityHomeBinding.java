/*
 * Abstract binding for activity_home. It has public final fields for the nine views with ids,
 * filled in by the generated Impl subclass, plus static inflate and bind entry points. Both entry
 * points pass this layout's id through the data binding runtime, so the module's mapper decides
 * which Impl is built and checks the root's tag.
 */
package com.pelvilin.android.phoneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.phoneapp.R;

/**
 * Binding for activity_home: the tab content area and the three tabs with their badges. No
 * variables.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.pelvilin.app.uiframework.widget.BadgeView badgeContacts;

  @NonNull
  public final com.pelvilin.app.uiframework.widget.BadgeView badgeMessage;

  @NonNull
  public final android.widget.FrameLayout homeContainer;

  @NonNull
  public final android.widget.FrameLayout tabContacts;

  @NonNull
  public final android.widget.FrameLayout tabMe;

  @NonNull
  public final android.widget.FrameLayout tabMessage;

  @NonNull
  public final android.widget.TextView tvTabContacts;

  @NonNull
  public final android.widget.TextView tvTabMe;

  @NonNull
  public final android.widget.TextView tvTabMessage;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount is the number of
   * observable slots the base class tracks, and the Impl passes 0.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelvilin.app.uiframework.widget.BadgeView badgeContacts,
      com.pelvilin.app.uiframework.widget.BadgeView badgeMessage,
      android.widget.FrameLayout homeContainer,
      android.widget.FrameLayout tabContacts,
      android.widget.FrameLayout tabMe,
      android.widget.FrameLayout tabMessage,
      android.widget.TextView tvTabContacts,
      android.widget.TextView tvTabMe,
      android.widget.TextView tvTabMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContacts = badgeContacts;
    this.badgeMessage = badgeMessage;
    this.homeContainer = homeContainer;
    this.tabContacts = tabContacts;
    this.tabMe = tabMe;
    this.tabMessage = tabMessage;
    this.tvTabContacts = tvTabContacts;
    this.tvTabMe = tvTabMe;
    this.tvTabMessage = tvTabMessage;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component that DataBindingUtil holds as its default, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_home and returns the binding that the mapper builds for it; when
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated: the mapper throws if the root's tag is missing or names
    // another layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
