/*
 * Gives typed access to the seven views of activity_redpocket_details, either by inflating that
 * layout or by binding to a view already inflated from it. The public overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to their deprecated twins. Only those
 * twins name the layout resource. A subclass fills all seven final fields once through the
 * protected constructor, so callers read views from this object instead of looking them up by id.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.module_im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_redpocket_details: the red title bar and header (sender, greeting), the
 * summary line and who claimed how much. No variables.
 */
public abstract class ActivityRedpocketDetailsBinding extends ViewDataBinding {
  /**
   * Taken from slot 2 of the subclass's binding array.
   */
  @NonNull
  public final ImageView ivHeadPic;

  /**
   * Taken from slot 7; it sits inside the refresh layout sm, which is slot 6.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * A SmartRefreshLayout from the scwang smartrefresh library, which wraps content with
   * pull-to-refresh and load-more gestures.
   */
  @NonNull
  public final SmartRefreshLayout sm;

  /**
   * A CommonTitleBar from the app's uiframework toolbar package, taken from slot 1.
   */
  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvRedCount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. The subclass must pass its array slots in this order: for example, title is the fourth
   * argument but slot 1.
   */
  protected ActivityRedpocketDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadPic, RecyclerView rv, SmartRefreshLayout sm,
      CommonTitleBar title, TextView tvRedCount, TextView tvRemark, TextView tvSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPic = ivHeadPic;
    this.rv = rv;
    this.sm = sm;
    this.title = title;
    this.tvRedCount = tvRedCount;
    this.tvRemark = tvRemark;
    this.tvSenderName = tvSenderName;
  }

  @NonNull
  public static ActivityRedpocketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedpocketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, the root only supplies layout parameters.
    return ViewDataBinding.<ActivityRedpocketDetailsBinding>inflateInternal(inflater, R.layout.activity_redpocket_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedpocketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedpocketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout parameters.
    return ViewDataBinding.<ActivityRedpocketDetailsBinding>inflateInternal(inflater, R.layout.activity_redpocket_details, null, false, component);
  }

  public static ActivityRedpocketDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedpocketDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by layout id, and the cast relies on that id giving this
    // type.
    return (ActivityRedpocketDetailsBinding)bind(component, view, R.layout.activity_redpocket_details);
  }
}
