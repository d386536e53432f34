/*
 * Gives typed access to the four views of activity_without_receive_redpocket, either by inflating
 * the layout or by binding to a view already inflated from it. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to their deprecated twins, and only those twins
 * name the layout resource. A subclass sets all four final fields once through the protected
 * constructor, so callers read the views here instead of searching by id.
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

import com.pelvilin.module_im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_without_receive_redpocket: the group (avatar, name) and its red packets not
 * yet fully claimed. No variables.
 */
public abstract class ActivityWithoutReceiveRedpocketBinding extends ViewDataBinding {
  /**
   * Holds the group's avatar, taken from slot 1 of the subclass's binding array.
   */
  @NonNull
  public final ImageView ivHeadPic;

  /**
   * Holds the red-packet rows. It is slot 4 and sits inside sm, which is slot 3.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * A SmartRefreshLayout from the scwang smartrefresh library, which adds pull-to-refresh and
   * load-more around the list.
   */
  @NonNull
  public final SmartRefreshLayout sm;

  /**
   * Taken from slot 2.
   */
  @NonNull
  public final TextView tvGroupName;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The
   * subclass therefore passes slots 1, 4, 3, 2 in that sequence.
   */
  protected ActivityWithoutReceiveRedpocketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadPic, RecyclerView rv, SmartRefreshLayout sm,
      TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPic = ivHeadPic;
    this.rv = rv;
    this.sm = sm;
    this.tvGroupName = tvGroupName;
  }

  @NonNull
  public static ActivityWithoutReceiveRedpocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithoutReceiveRedpocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root is used only for layout parameters. When
    // attachToRoot is true, the tree is also added to it.
    return ViewDataBinding.<ActivityWithoutReceiveRedpocketBinding>inflateInternal(inflater, R.layout.activity_without_receive_redpocket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithoutReceiveRedpocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithoutReceiveRedpocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivityWithoutReceiveRedpocketBinding>inflateInternal(inflater, R.layout.activity_without_receive_redpocket, null, false, component);
  }

  public static ActivityWithoutReceiveRedpocketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithoutReceiveRedpocketBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by layout id, and the cast relies on that id giving this
    // type.
    return (ActivityWithoutReceiveRedpocketBinding)bind(component, view, R.layout.activity_without_receive_redpocket);
  }
}
