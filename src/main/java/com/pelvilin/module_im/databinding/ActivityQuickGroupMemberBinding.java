/*
 * Gives typed access to the tab strip and the pager of activity_quick_group_member, either by
 * inflating the layout or by binding to a view already inflated from it. Each public overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to the deprecated overload of
 * the same shape. Only those deprecated inflate methods and the deprecated bind name the layout
 * resource. A subclass supplies both views once, through the protected constructor.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvilin.module_im.R;

/**
 * Binding for activity_quick_group_member: tabs over the pages of QuitGroupPageFragment. The raw
 * ids are also read through kotlinx.android.synthetic. No variables.
 */
public abstract class ActivityQuickGroupMemberBinding extends ViewDataBinding {
  /**
   * A SlidingTabLayout from the flyco tablayout library, taken from slot 1 of the subclass's
   * binding array.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Taken from slot 2. It is final, so swapping the pager means building a new binding.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order is tabLayout then viewPager, and the subclass must pass the views in that
   * order.
   */
  protected ActivityQuickGroupMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityQuickGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated tree to root before the binding is
    // made.
    return ViewDataBinding.<ActivityQuickGroupMemberBinding>inflateInternal(inflater, R.layout.activity_quick_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivityQuickGroupMemberBinding>inflateInternal(inflater, R.layout.activity_quick_group_member, null, false, component);
  }

  public static ActivityQuickGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding by layout id, and the cast relies on that id giving this
    // type.
    return (ActivityQuickGroupMemberBinding)bind(component, view, R.layout.activity_quick_group_member);
  }
}
