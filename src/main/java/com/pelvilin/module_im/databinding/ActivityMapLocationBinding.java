/*
 * Holds typed references to the map-location screen's views: guidelines, the map view, the result
 * list, and the back, hint and send texts. The static inflate and bind methods create or attach
 * the binding for the activity_map_location layout. They delegate to ViewDataBinding, which builds
 * the concrete subclass, and that subclass passes each view into the protected constructor. The
 * layout declares no variables, so callers use only the public view fields.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.pelvilin.module_im.R;

public abstract class ActivityMapLocationBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivCenterLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * A 2D map view from the AMap SDK, exposed so the screen can drive it directly.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewStatus;

  /**
   * The fields are final and set only here; the subclass supplies each view from its bindings
   * array.
   */
  protected ActivityMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline2, Guideline guideline5, ImageView ivCenterLocation,
      ImageView ivLocation, LinearLayout llSearch, MapView map, RecyclerView recyclerView,
      TextView tvBack, TextView tvHint, TextView tvSend, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.ivCenterLocation = ivCenterLocation;
    this.ivLocation = ivLocation;
    this.llSearch = llSearch;
    this.map = map;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvHint = tvHint;
    this.tvSend = tvSend;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal creates; the cast type must match
    // that layout.
    return ViewDataBinding.<ActivityMapLocationBinding>inflateInternal(inflater, R.layout.activity_map_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityMapLocationBinding>inflateInternal(inflater, R.layout.activity_map_location, null, false, component);
  }

  public static ActivityMapLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMapLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_map_location; the result is cast to this type.
    return (ActivityMapLocationBinding)bind(component, view, R.layout.activity_map_location);
  }
}
