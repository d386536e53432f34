/*
 * Holds the four views of activity_open_change_des and offers the ways to get a binding for that
 * layout. The inflate overloads build a new view tree from the layout, and the bind overloads wrap
 * a tree that already exists. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. ActivityOpenChangeDesBindingImpl finds the views and passes them to the
 * constructor.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_open_change_des: the title bar, the agreement box and its links, and the
 * agree button. No variables.
 */
public abstract class ActivityOpenChangeDesBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTip;

  protected ActivityOpenChangeDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, CommonTitleBar title, TextView tvAgree, TextView tvTip) {
    // _localFieldCount is the number of observable fields the binding tracks. The Impl passes 0
    // because it watches no fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set only here, so they keep the views found when the binding was
    // made.
    this.cb = cb;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityOpenChangeDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. Either way, root supplies the
    // layout params for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenChangeDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChangeDesBinding>inflateInternal(inflater, R.layout.activity_open_change_des, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenChangeDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenChangeDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityOpenChangeDesBinding>inflateInternal(inflater, R.layout.activity_open_change_des, null, false, component);
  }

  public static ActivityOpenChangeDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenChangeDesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, so the cast holds only for
    // a view tree made from activity_open_change_des.
    return (ActivityOpenChangeDesBinding)bind(component, view, R.layout.activity_open_change_des);
  }
}
