/*
 * Gives typed access to the list and its refresh wrapper in activity_see_friend_album, either by
 * inflating the layout or by binding to a view already inflated from it. The public overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to their deprecated twins, and
 * only those twins name the layout. A subclass sets both final fields once through the protected
 * constructor.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_see_friend_album: a friend's album by month, paged. No variables.
 */
public abstract class ActivitySeeFriendAlbumBinding extends ViewDataBinding {
  /**
   * Taken from slot 2 of the subclass's binding array; it lies inside sm.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * A SmartRefreshLayout from the scwang smartrefresh library, which gives pull-to-refresh and
   * load-more around the list. It comes from slot 1.
   */
  @NonNull
  public final SmartRefreshLayout sm;

  /**
   * The order is rv then sm, alphabetical by field name. The subclass passes slot 2 first to
   * match.
   */
  protected ActivitySeeFriendAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, SmartRefreshLayout sm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.sm = sm;
  }

  @NonNull
  public static ActivitySeeFriendAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeFriendAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only lends its layout parameters.
    return ViewDataBinding.<ActivitySeeFriendAlbumBinding>inflateInternal(inflater, R.layout.activity_see_friend_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeeFriendAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeFriendAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout parameters.
    return ViewDataBinding.<ActivitySeeFriendAlbumBinding>inflateInternal(inflater, R.layout.activity_see_friend_album, null, false, component);
  }

  public static ActivitySeeFriendAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeFriendAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects by layout id, and this cast relies on that id giving this type.
    return (ActivitySeeFriendAlbumBinding)bind(component, view, R.layout.activity_see_friend_album);
  }
}
