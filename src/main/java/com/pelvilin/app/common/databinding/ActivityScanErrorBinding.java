/*
 * Gives typed access to the activity_scan_error layout. inflate builds the views and returns their
 * binding, bind attaches a binding to views that already exist, and tvContent is the layout's text
 * view. Each overload without a component passes DataBindingUtil's default component to its
 * deprecated twin.
 */
package com.pelvilin.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.common.R;

/**
 * Binding for activity_scan_error: the text view that shows the scanned content, no variables.
 */
public abstract class ActivityScanErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes 0
   * because the layout has no variables.
   */
  protected ActivityScanErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityScanErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanErrorBinding>inflateInternal(inflater, R.layout.activity_scan_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params stay unset and nothing is attached.
    return ViewDataBinding.<ActivityScanErrorBinding>inflateInternal(inflater, R.layout.activity_scan_error, null, false, component);
  }

  public static ActivityScanErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must belong to this layout, or DataBinderMapperImpl.getDataBinder throws. The
    // cast holds because that mapper returns ActivityScanErrorBindingImpl for this layout.
    return (ActivityScanErrorBinding)bind(component, view, R.layout.activity_scan_error);
  }
}
