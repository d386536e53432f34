/*
 * Abstract binding for activity_third_status, which exposes no view fields. Its inflate and bind
 * helpers pass this layout's id through the data binding runtime, so the module mapper checks the
 * root's tag and builds the Impl.
 */
package com.pelvilin.android.phoneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.phoneapp.R;

/**
 * Binding for activity_third_status: the waiting screen shown while a partner app's request is
 * routed. No views with ids, no variables.
 */
public abstract class ActivityThirdStatusBinding extends ViewDataBinding {

  /**
   * Subclasses only forward the component, the root and the observable count, which is 0 from the
   * Impl.
   */
  protected ActivityThirdStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityThirdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdStatusBinding>inflateInternal(inflater, R.layout.activity_third_status, root, attachToRoot, component);
  }

  public static ActivityThirdStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's root tag is missing or names a layout other than
    // activity_third_status.
    return (ActivityThirdStatusBinding)bind(component, view, R.layout.activity_third_status);
  }
}
