/*
 * Holds the cancel and finish text views and the WheelPicker of the clear timer selection dialog.
 * It provides static factories that inflate R.layout.dialog_select_clear_timer or bind an existing
 * view to it, and declares no bindable variables.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pelvilin.module_im.R;

public abstract class DialogSelectClearTimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Stores the three views located by the inflating code; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected DialogSelectClearTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvFinish, WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.wheelPicker = wheelPicker;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot follow LayoutInflater's rules for
   * parent params and attaching.
   */
  @NonNull
  public static DialogSelectClearTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectClearTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectClearTimerBinding>inflateInternal(inflater, R.layout.dialog_select_clear_timer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static DialogSelectClearTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectClearTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectClearTimerBinding>inflateInternal(inflater, R.layout.dialog_select_clear_timer, null, false, component);
  }

  /**
   * Binds a view inflated from dialog_select_clear_timer, using the default component.
   */
  public static DialogSelectClearTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component; the cast assumes the view belongs to this layout.
   */
  @Deprecated
  public static DialogSelectClearTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectClearTimerBinding)bind(component, view, R.layout.dialog_select_clear_timer);
  }
}
