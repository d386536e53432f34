/*
 * Gives typed access to the activivty_local_webview layout and its WebView. inflate builds the
 * layout and its binding, and bind wraps views that are already inflated. Unlike the scan-error
 * binding, it has no inflate overload without a root.
 */
package com.pelvilin.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.common.R;

/**
 * Binding for activivty_local_webview: the views with ids, no variables.
 */
public abstract class ActivivtyLocalWebviewBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webView;

  protected ActivivtyLocalWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivivtyLocalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes the component
    // as a plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivivtyLocalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivivtyLocalWebviewBinding>inflateInternal(inflater, R.layout.activivty_local_webview, root, attachToRoot, component);
  }

  public static ActivivtyLocalWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivivtyLocalWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper's tag check, so a view not inflated from this layout makes the call
    // throw.
    return (ActivivtyLocalWebviewBinding)bind(component, view, R.layout.activivty_local_webview);
  }
}
