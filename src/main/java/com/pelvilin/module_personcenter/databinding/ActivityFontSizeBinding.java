/*
 * Declares typed handles for activity_font_size: three sample text views and the FontResizeView
 * that sits beside them. The inflate overloads and bind resolve to a binding for that one layout.
 * The overloads without a component use DataBindingUtil's default, and the deprecated ones take
 * any Object as the component. The protected constructor is the only place the four final fields
 * are set, so a subclass must pass the views it located there.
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
import com.pelvilin.module_personcenter.setting.view.FontResizeView;

/**
 * Binding for activity_font_size: the three preview bubbles and the size slider. No variables.
 */
public abstract class ActivityFontSizeBinding extends ViewDataBinding {
  @NonNull
  public final FontResizeView fontResizeView;

  @NonNull
  public final TextView txtMyMsg;

  @NonNull
  public final TextView txtMyMsg1;

  @NonNull
  public final TextView txtMyMsg2;

  protected ActivityFontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontResizeView fontResizeView, TextView txtMyMsg, TextView txtMyMsg1, TextView txtMyMsg2) {
    // The local field count goes to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fontResizeView = fontResizeView;
    this.txtMyMsg = txtMyMsg;
    this.txtMyMsg1 = txtMyMsg1;
    this.txtMyMsg2 = txtMyMsg2;
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding so the resulting binding type matches this layout id.
    return ViewDataBinding.<ActivityFontSizeBinding>inflateInternal(inflater, R.layout.activity_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached and sized without a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFontSizeBinding>inflateInternal(inflater, R.layout.activity_font_size, null, false, component);
  }

  public static ActivityFontSizeBinding bind(@NonNull View view) {
    // Wraps an existing tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here decides which binding is produced; the cast relies on it being this
    // layout.
    return (ActivityFontSizeBinding)bind(component, view, R.layout.activity_font_size);
  }
}
