/*
 * Gives access to the two views of activity_browser_web, the title bar and the WebView, and
 * provides the inflate and bind methods that create the binding. The overloads without a component
 * delegate to the deprecated overloads with DataBindingUtil's default component. Both fields are
 * set once in the constructor and refer to one inflated tree.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.module_im.R;

/**
 * Binding for activity_browser_web: the title bar and the web view. No variables.
 */
public abstract class ActivityBrowserWebBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar title;

  /**
   * A plain android.webkit.WebView. Settings, clients and the URL are left to the screen that
   * holds the binding.
   */
  @NonNull
  public final WebView webView;

  protected ActivityBrowserWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar title, WebView webView) {
    // Local field count passed straight on; the implementation gives 0 because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBrowserWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true. A null root gives the inflated
    // root no parent layout params.
    return ViewDataBinding.<ActivityBrowserWebBinding>inflateInternal(inflater, R.layout.activity_browser_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowserWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivityBrowserWebBinding>inflateInternal(inflater, R.layout.activity_browser_web, null, false, component);
  }

  public static ActivityBrowserWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_browser_web tree; the generic bind result is cast
    // to this type.
    return (ActivityBrowserWebBinding)bind(component, view, R.layout.activity_browser_web);
  }
}
