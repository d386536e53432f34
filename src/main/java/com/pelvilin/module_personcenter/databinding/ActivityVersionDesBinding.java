/*
 * Declares the typed handle for activity_version_des: the single TextView is a public final field
 * that a generated subclass fills in. Every inflate overload ends in inflateInternal with this
 * layout's id. The overloads without a component pass DataBindingUtil's default component. bind
 * wraps a view already inflated from this layout instead of inflating a new one.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_version_des: the notes of one release. No variables.
 */
public abstract class ActivityVersionDesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDes;

  protected ActivityVersionDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the view mapped from tv_des, and the field never changes after this
    // point.
    this.tvDes = tvDes;
  }

  @NonNull
  public static ActivityVersionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent, attaching only when attachToRoot is true, and uses the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build, so the result can be
    // returned as this type.
    return ViewDataBinding.<ActivityVersionDesBinding>inflateInternal(inflater, R.layout.activity_version_des, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVersionDesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it goes through the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is not attached, and the root's layout params from XML are not
    // applied to any parent.
    return ViewDataBinding.<ActivityVersionDesBinding>inflateInternal(inflater, R.layout.activity_version_des, null, false, component);
  }

  public static ActivityVersionDesBinding bind(@NonNull View view) {
    // Binds an existing view with the default component, so nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionDesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_version_des, because the layout id
    // picks which binding is built.
    return (ActivityVersionDesBinding)bind(component, view, R.layout.activity_version_des);
  }
}
