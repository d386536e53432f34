/*
 * Declares the binding for activity_message_notice: four SwitchView handles and one bindable
 * SettingViewModel variable. The switches are fixed at construction. The view model is set later
 * through the abstract setSettingViewModel and read back through getSettingViewModel. The inflate
 * overloads and bind resolve to this layout's id, and those without a component use
 * DataBindingUtil's default. A subclass must pass the four switches in the constructor's order and
 * implement the setter.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.ielse.view.SwitchView;
import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel;

/**
 * Binding for activity_message_notice: the four notice switches, plus the settings view model
 * variable (used by no expression).
 */
public abstract class ActivityMessageNoticeBinding extends ViewDataBinding {
  @NonNull
  public final SwitchView svAudio;

  @NonNull
  public final SwitchView svClose;

  @NonNull
  public final SwitchView svNewMessage;

  @NonNull
  public final SwitchView svShock;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  protected ActivityMessageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchView svAudio, SwitchView svClose, SwitchView svNewMessage, SwitchView svShock) {
    // The local field count sizes the table of observed fields in ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.svAudio = svAudio;
    this.svClose = svClose;
    this.svNewMessage = svNewMessage;
    this.svShock = svShock;
  }

  /**
   * The subclass decides what happens on set; the base class only declares it.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false root only provides layout params.
    return ViewDataBinding.<ActivityMessageNoticeBinding>inflateInternal(inflater, R.layout.activity_message_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageNoticeBinding>inflateInternal(inflater, R.layout.activity_message_notice, null, false, component);
  }

  public static ActivityMessageNoticeBinding bind(@NonNull View view) {
    // Binds an existing tree instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what makes the cast to this type hold.
    return (ActivityMessageNoticeBinding)bind(component, view, R.layout.activity_message_notice);
  }
}
