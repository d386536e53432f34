/*
 * Exposes the web view of activity_complain_notice as a typed field, and creates or attaches the
 * binding for that layout. The overloads without a component supply DataBindingUtil's default
 * component and forward to deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_complain_notice. The concrete subclass sets webView
 * once, through the protected constructor.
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

import com.pelvilin.module_im.R;

/**
 * Binding for activity_complain_notice: the notice page in a web view. No variables.
 */
public abstract class ActivityComplainNoticeBinding extends ViewDataBinding {
  /**
   * The binding applies no URL or settings here; any loading is done on this view directly.
   */
  @NonNull
  public final WebView webView;

  protected ActivityComplainNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityComplainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainNoticeBinding>inflateInternal(inflater, R.layout.activity_complain_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainNoticeBinding>inflateInternal(inflater, R.layout.activity_complain_notice, null, false, component);
  }

  public static ActivityComplainNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so view must come from activity_complain_notice.
    return (ActivityComplainNoticeBinding)bind(component, view, R.layout.activity_complain_notice);
  }
}
