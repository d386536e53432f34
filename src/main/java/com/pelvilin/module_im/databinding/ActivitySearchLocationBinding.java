/*
 * Gives typed access to the single list of activity_search_location, either by inflating the
 * layout or by binding to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated twins, and only those twins name
 * the layout resource. A subclass sets the list once through the protected constructor.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;

/**
 * Binding for activity_search_location: the places found for the keyword typed in the toolbar.
 * No variables.
 */
public abstract class ActivitySearchLocationBinding extends ViewDataBinding {
  /**
   * Holds the found places. It is taken from slot 1 of the subclass's binding array and is final.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and is the number of observable fields the
   * subclass watches.
   */
  protected ActivitySearchLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only provides layout parameters. When
    // attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached view with no parent layout parameters.
    return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, null, false, component);
  }

  public static ActivitySearchLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses by layout id, and the cast assumes that id gives this type.
    return (ActivitySearchLocationBinding)bind(component, view, R.layout.activity_search_location);
  }
}
