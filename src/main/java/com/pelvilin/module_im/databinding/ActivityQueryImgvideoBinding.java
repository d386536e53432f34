/*
 * Declares the typed handle for activity_query_imgvideo: final fields for the four FrameLayout
 * buttons, the bottom LinearLayout and the RecyclerView, plus a bindable click listener. The
 * subclass fills the fields from its mapped views and implements setListener, which stores into
 * mListener for getListener to return. The static inflate and bind overloads pass this layout's id
 * to ViewDataBinding, and those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.R;

/**
 * Binding for activity_query_imgvideo: a chat's pictures and videos by date, and the bar of the
 * select mode (share, collect, download, delete), with the listener variable.
 */
public abstract class ActivityQueryImgvideoBinding extends ViewDataBinding {
  /**
   * The subclass fills the fields from mapped slots: flShare is 1, flColloction 2, flDownload 3,
   * flDelete 4, rv 5 and llBottom 6.
   */
  @NonNull
  public final FrameLayout flColloction;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * The parameter order differs from the slot order, so the subclass passes bindings 2, 4, 3, 1, 6
   * and 5.
   */
  protected ActivityQueryImgvideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flColloction, FrameLayout flDelete, FrameLayout flDownload, FrameLayout flShare,
      LinearLayout llBottom, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flColloction = flColloction;
    this.flDelete = flDelete;
    this.flDownload = flDownload;
    this.flShare = flShare;
    this.llBottom = llBottom;
    this.rv = rv;
  }

  /**
   * The subclass stores the value into mListener, marks it dirty and notifies BR.listener. The
   * button callbacks read that field.
   */
  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    // Null until setListener is called. Clicks before then are dropped by the subclass.
    return mListener;
  }

  @NonNull
  public static ActivityQueryImgvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and attachToRoot says whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryImgvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQueryImgvideoBinding>inflateInternal(inflater, R.layout.activity_query_imgvideo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueryImgvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryImgvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent without attaching leaves the root view with no parent layout params.
    return ViewDataBinding.<ActivityQueryImgvideoBinding>inflateInternal(inflater, R.layout.activity_query_imgvideo, null, false, component);
  }

  public static ActivityQueryImgvideoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueryImgvideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQueryImgvideoBinding)bind(component, view, R.layout.activity_query_imgvideo);
  }
}
