/*
 * Gives typed access to the single named view of the activity_account_number_center layout, a
 * RelativeLayout held in a final field. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the one
 * that takes it.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_account_number_center: the row that opens account cancellation. No
 * variables.
 */
public abstract class ActivityAccountNumberCenterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rllCancelAccount;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0 because the layout has no variables.
   */
  protected ActivityAccountNumberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rllCancelAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rllCancelAccount = rllCancelAccount;
  }

  @NonNull
  public static ActivityAccountNumberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set one get the same result as from the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountNumberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. With a null root, nothing
    // is attached.
    return ViewDataBinding.<ActivityAccountNumberCenterBinding>inflateInternal(inflater, R.layout.activity_account_number_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountNumberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountNumberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the returned root view has no parent, and
    // the caller must add it to one.
    return ViewDataBinding.<ActivityAccountNumberCenterBinding>inflateInternal(inflater, R.layout.activity_account_number_center, null, false, component);
  }

  public static ActivityAccountNumberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountNumberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here decides how the view is bound, so the view must have been inflated
    // from activity_account_number_center.
    return (ActivityAccountNumberCenterBinding)bind(component, view, R.layout.activity_account_number_center);
  }
}
