/*
 * Base type for header_query_composite_title bindings, holding the title TextView as a public
 * final field for callers to fill. The static inflate and bind overloads all resolve to
 * ViewDataBinding calls with R.layout.header_query_composite_title. Those without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for header_query_composite_title: the title of a section of search results. No
 * variables.
 */
public abstract class HeaderQueryCompositeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The implementation passes a local field count of 0, since nothing in this layout is observed.
   */
  protected HeaderQueryCompositeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HeaderQueryCompositeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderQueryCompositeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderQueryCompositeTitleBinding>inflateInternal(inflater, R.layout.header_query_composite_title, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderQueryCompositeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderQueryCompositeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<HeaderQueryCompositeTitleBinding>inflateInternal(inflater, R.layout.header_query_composite_title, null, false, component);
  }

  public static HeaderQueryCompositeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderQueryCompositeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_query_composite_title layout, or the cast
    // fails.
    return (HeaderQueryCompositeTitleBinding)bind(component, view, R.layout.header_query_composite_title);
  }
}
