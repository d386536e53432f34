/*
 * Holds three label rows and two bindable variables for the inactive-member screen: a
 * GroupManagerViewModel and an OnBindClickListener. Both setters are abstract. The concrete
 * binding that inflateInternal or bind returns for activity_no_active_group_member implements
 * them. The getters return what mViewModel and mListener hold, which is null before any set. The
 * overloads without a component fill in DataBindingUtil's default.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel;

/**
 * Binding for activity_no_active_group_member: one row per inactivity span (three days, a week,
 * a month), with the viewModel and listener variables.
 */
public abstract class ActivityNoActiveGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout cllOneMonth;

  @NonNull
  public final CommonLableLayout cllOneWeek;

  @NonNull
  public final CommonLableLayout cllThreeDay;

  /**
   * Protected, so the concrete binding can store the model in its setViewModel.
   */
  @Bindable
  protected GroupManagerViewModel mViewModel;

  /**
   * Protected in the same way, for the concrete setListener.
   */
  @Bindable
  protected OnBindClickListener mListener;

  /**
   * The rows arrive in alphabetical order (month, week, three days), not in on-screen order.
   */
  protected ActivityNoActiveGroupMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonLableLayout cllOneMonth, CommonLableLayout cllOneWeek,
      CommonLableLayout cllThreeDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cllOneMonth = cllOneMonth;
    this.cllOneWeek = cllOneWeek;
    this.cllThreeDay = cllThreeDay;
  }

  /**
   * Implemented by the concrete binding.
   */
  public abstract void setViewModel(@Nullable GroupManagerViewModel viewModel);

  @Nullable
  public GroupManagerViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    // Null until a listener has been set.
    return mListener;
  }

  @NonNull
  public static ActivityNoActiveGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoActiveGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoActiveGroupMemberBinding>inflateInternal(inflater, R.layout.activity_no_active_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoActiveGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoActiveGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityNoActiveGroupMemberBinding>inflateInternal(inflater, R.layout.activity_no_active_group_member, null, false, component);
  }

  public static ActivityNoActiveGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoActiveGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from activity_no_active_group_member.
    return (ActivityNoActiveGroupMemberBinding)bind(component, view, R.layout.activity_no_active_group_member);
  }
}
