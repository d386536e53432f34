/*
 * Gives typed access to the two views of activity_query_of_date, either by inflating the layout or
 * by binding to a view already inflated from it. Each public overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin of the same shape. Only
 * those twins name R.layout.activity_query_of_date, so the resource is chosen in one place per
 * path. A subclass supplies both views once, through the protected constructor, and the final
 * fields do not change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;

/**
 * Binding for activity_query_of_date: the month (tap to pick another) and its days. No variables.
 */
public abstract class ActivityQueryOfDateBinding extends ViewDataBinding {
  /**
   * Holds the days of the shown month; it is filled from slot 2 of the subclass's binding array.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityQueryOfDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityQueryOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, LayoutInflater uses root only for the layout
    // parameters and returns the view unattached.
    return ViewDataBinding.<ActivityQueryOfDateBinding>inflateInternal(inflater, R.layout.activity_query_of_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueryOfDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryOfDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back with no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityQueryOfDateBinding>inflateInternal(inflater, R.layout.activity_query_of_date, null, false, component);
  }

  public static ActivityQueryOfDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueryOfDateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, and the cast assumes that id yields
    // this type.
    return (ActivityQueryOfDateBinding)bind(component, view, R.layout.activity_query_of_date);
  }
}
