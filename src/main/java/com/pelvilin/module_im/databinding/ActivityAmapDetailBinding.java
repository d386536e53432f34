/*
 * Holds the six views of activity_amap_detail as public final fields and provides the inflate and
 * bind methods that create the binding. The implementation's constructor sets each field once from
 * its slot array, so every field points into the single view tree this binding was created for.
 * The overloads without a component delegate to the deprecated ones with DataBindingUtil's default
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.module_im.R;

/**
 * Binding for activity_amap_detail: a received location on the map, its name and address, the
 * "go there" button and the title bar. No variables.
 */
public abstract class ActivityAmapDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llGoTo;

  /**
   * Typed as the com.amap.api.maps2d MapView, so callers can use map-specific methods without a
   * cast.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * In this class the parameters are ordered by field name, from ivLocation to tvTitle. The
   * implementation picks each one out of its own slot, whatever that slot number is.
   */
  protected ActivityAmapDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocation, LinearLayout llGoTo, MapView map, CommonTitleBar title,
      TextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.llGoTo = llGoTo;
    this.map = map;
    this.title = title;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAmapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the layout to root only when attachToRoot is true. With root null the inflated root
    // gets no parent layout params.
    return ViewDataBinding.<ActivityAmapDetailBinding>inflateInternal(inflater, R.layout.activity_amap_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityAmapDetailBinding>inflateInternal(inflater, R.layout.activity_amap_detail, null, false, component);
  }

  public static ActivityAmapDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmapDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_amap_detail tree; the generic bind result is cast
    // to this type.
    return (ActivityAmapDetailBinding)bind(component, view, R.layout.activity_amap_detail);
  }
}
