/*
 * Declares typed references to the list and cancel text of its layout, and static factories that
 * produce them. The inflate overloads without a component pass DataBindingUtil's default one on to
 * inflateInternal with R.layout.dialog_bottom_choice_horizontal; bind wraps an existing view.
 * Subclass constructors receive the two views already found and store them here.
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.uiframework.R;

/**
 * Binding for dialog_bottom_choice_horizontal: the icon grid and the cancel row of
 * BottomChoiceHorizontalDialog. It declares no variables.
 */
public abstract class DialogBottomChoiceHorizontalBinding extends ViewDataBinding {
  /**
   * The view with id rv, cast to RecyclerView, so the layout must keep that type.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The view with id txt_dialog_choice_cancel.
   */
  @NonNull
  public final TextView txtDialogChoiceCancel;

  protected DialogBottomChoiceHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TextView txtDialogChoiceCancel) {
    // _localFieldCount is the number of observables the binding tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.txtDialogChoiceCancel = txtDialogChoiceCancel;
  }

  /**
   * Uses DataBindingUtil's default component. The overloads that take an explicit component are
   * deprecated.
   */
  @NonNull
  public static DialogBottomChoiceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomChoiceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogBottomChoiceHorizontalBinding>inflateInternal(inflater, R.layout.dialog_bottom_choice_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomChoiceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the XML root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomChoiceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomChoiceHorizontalBinding>inflateInternal(inflater, R.layout.dialog_bottom_choice_horizontal, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static DialogBottomChoiceHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomChoiceHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomChoiceHorizontalBinding)bind(component, view, R.layout.dialog_bottom_choice_horizontal);
  }
}
