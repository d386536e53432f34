/*
 * Declares the views of activity_about that carry ids, so a screen reaches them as fields after
 * inflating or binding the layout. Every inflate overload ends in inflateInternal with
 * R.layout.activity_about, and the overloads without a component pass the default one from
 * DataBindingUtil. bind casts the binding found for a view that is already inflated.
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

import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_about: the app name and version, the service hotline row and the privacy
 * policy row. No variables.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout clHotMobile;

  @NonNull
  public final CommonLableLayout clPrivate;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Subclasses pass in the four views they found; the fields are final, so they stay fixed for the
   * life of the binding.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout clHotMobile, CommonLableLayout clPrivate, TextView tvAppName,
      TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHotMobile = clHotMobile;
    this.clPrivate = clPrivate;
    this.tvAppName = tvAppName;
    this.tvVersionCode = tvVersionCode;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, the root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root still has to be placed, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of activity_about, since bind looks up the binding
    // by that layout id.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
