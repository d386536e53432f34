/*
 * Holds the two CommonLableLayout rows of activity_common_setting as final fields, filled in by a
 * subclass constructor. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to those that
 * take one.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_common_setting: the font size and clear-history rows. No variables.
 */
public abstract class ActivityCommonSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout clClearChatRecord;

  @NonNull
  public final CommonLableLayout clFontSize;

  /**
   * clClearChatRecord is passed before clFontSize, in alphabetical order of field names. An
   * implementation must hand each parameter its matching view, since both share a type and a swap
   * would go unnoticed by the casts.
   */
  protected ActivityCommonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout clClearChatRecord, CommonLableLayout clFontSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClearChatRecord = clClearChatRecord;
    this.clFontSize = clFontSize;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated layout as a child. With a null
    // root, nothing is attached.
    return ViewDataBinding.<ActivityCommonSettingBinding>inflateInternal(inflater, R.layout.activity_common_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the caller must add the returned root view
    // to a parent.
    return ViewDataBinding.<ActivityCommonSettingBinding>inflateInternal(inflater, R.layout.activity_common_setting, null, false, component);
  }

  public static ActivityCommonSettingBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here decides how the view is bound, so the view must have been inflated
    // from activity_common_setting.
    return (ActivityCommonSettingBinding)bind(component, view, R.layout.activity_common_setting);
  }
}
