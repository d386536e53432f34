/*
 * Typed handle for the activity_album_details layout. It exposes three LinearLayouts, a
 * StickRecyclerView (rv), a SmartRefreshLayout (sm) and four TextViews as final fields, with no
 * bindable variables. The static inflate and bind methods resolve to ViewDataBinding with this
 * layout id, using the default component unless one is supplied. The concrete instance returned by
 * ViewDataBinding hands the located views to the protected constructor, which stores them once.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneno.stickrecyclerview.StickRecyclerView;
import com.pelvilin.module_im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddAlbum;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  /**
   * rv is a StickRecyclerView, so the list is set up through this field after inflation.
   */
  @NonNull
  public final StickRecyclerView rv;

  /**
   * sm is the SmartRefreshLayout from the smartrefresh library.
   */
  @NonNull
  public final SmartRefreshLayout sm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTotalPic;

  /**
   * _localFieldCount goes to the base class for its observed-field table; the nine views are
   * stored exactly as passed in.
   */
  protected ActivityAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddAlbum, LinearLayout llBottom, LinearLayout llTop, StickRecyclerView rv,
      SmartRefreshLayout sm, TextView tvDelete, TextView tvMove, TextView tvShare,
      TextView tvTotalPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddAlbum = llAddAlbum;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rv = rv;
    this.sm = sm;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvShare = tvShare;
    this.tvTotalPic = tvTotalPic;
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root only provides layout
   * params.
   */
  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component; the public three-argument inflate delegates here.
   */
  @Deprecated
  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_album_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant with an explicit component; it passes null and false to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_album_details, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_album_details instead of creating a new one.
   */
  public static ActivityAlbumDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the view through the base class with this layout id and casts it to
   * this type.
   */
  @Deprecated
  public static ActivityAlbumDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlbumDetailsBinding)bind(component, view, R.layout.activity_album_details);
  }
}
