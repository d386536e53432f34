/*
 * Holds the three id-bearing views of the new-friend screen and provides the inflate and bind
 * entry points: a refresh container, the list it wraps, and the EditText. The overloads without a
 * component fill in DataBindingUtil's default component. inflateInternal or bind then work from
 * activity_new_friend_list and return the concrete subclass, whose constructor fills these final
 * fields.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_new_friend_list: the search box (an EditText despite its name) over the
 * friend requests. No variables.
 */
public abstract class ActivityNewFriendListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sm;

  @NonNull
  public final EditText tvHint;

  /**
   * Takes the views in the order rv, sm, tvHint; the subclass reads them from slots 3, 2 and 1.
   */
  protected ActivityNewFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout sm, EditText tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.sm = sm;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityNewFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewFriendListBinding>inflateInternal(inflater, R.layout.activity_new_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityNewFriendListBinding>inflateInternal(inflater, R.layout.activity_new_friend_list, null, false, component);
  }

  public static ActivityNewFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from activity_new_friend_list.
    return (ActivityNewFriendListBinding)bind(component, view, R.layout.activity_new_friend_list);
  }
}
