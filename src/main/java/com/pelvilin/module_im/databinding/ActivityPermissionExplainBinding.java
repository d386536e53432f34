/*
 * Holds typed references to the five CommonLableLayout rows of the activity_permission_explain
 * layout. It also holds a bindable GroupManagerViewModel and an OnBindClickListener. Static
 * factories inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and hands it to its
 * sibling, so every path ends in inflateInternal or bind with
 * R.layout.activity_permission_explain. ActivityPermissionExplainBindingImpl supplies the setters
 * and routes clicks on the rows to the listener.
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

public abstract class ActivityPermissionExplainBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout cllApprove;

  @NonNull
  public final CommonLableLayout cllInvite;

  @NonNull
  public final CommonLableLayout cllNoActive;

  @NonNull
  public final CommonLableLayout cllQuickGroup;

  @NonNull
  public final CommonLableLayout cllRemove;

  @Bindable
  protected GroupManagerViewModel mViewModel;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * The subclass passes rows it has already looked up in the inflated tree, in the alphabetical
   * order of these fields. The references are final and cannot be replaced afterwards.
   */
  protected ActivityPermissionExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout cllApprove, CommonLableLayout cllInvite, CommonLableLayout cllNoActive,
      CommonLableLayout cllQuickGroup, CommonLableLayout cllRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cllApprove = cllApprove;
    this.cllInvite = cllInvite;
    this.cllNoActive = cllNoActive;
    this.cllQuickGroup = cllQuickGroup;
    this.cllRemove = cllRemove;
  }

  public abstract void setViewModel(@Nullable GroupManagerViewModel viewModel);

  @Nullable
  public GroupManagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In ActivityPermissionExplainBindingImpl this stores the listener and marks the binding dirty.
   * getListener returns null until it has been called.
   */
  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityPermissionExplainBinding>inflateInternal(inflater, R.layout.activity_permission_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is inflated without a container's layout
    // parameters and stays detached.
    return ViewDataBinding.<ActivityPermissionExplainBinding>inflateInternal(inflater, R.layout.activity_permission_explain, null, false, component);
  }

  public static ActivityPermissionExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_permission_explain. The cast
    // assumes the view really came from that layout.
    return (ActivityPermissionExplainBinding)bind(component, view, R.layout.activity_permission_explain);
  }
}
