/*
 * Gives typed access to the eight views with ids in the input layout, among them the EditText and
 * the clear icon, and provides static factories for it. Overloads without a component pass
 * DataBindingUtil's default to inflateInternal or bind with R.layout.dialog_input. A subclass
 * constructor finds the views and passes them in, and this constructor stores them in final fields
 * marked @NonNull.
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding for dialog_input. InputDialog fills the views itself, so the layout declares no
 * variables.
 */
public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so any view type in the layout fits.
   */
  @NonNull
  public final View vBtnDivider;

  @NonNull
  public final LinearLayout vMessage;

  /**
   * Parameters run alphabetically by field name; the subclass must pass views in this order.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivClear, TextView tvCancel, TextView tvConfirm,
      TextView tvMessage, TextView tvTitle, View vBtnDivider, LinearLayout vMessage) {
    // _localFieldCount is how many observables the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
    this.vMessage = vMessage;
  }

  /**
   * Uses DataBindingUtil's default component. The overloads that take an explicit component are
   * deprecated.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot true the tree is also added to it.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout_ attributes on the XML root are dropped.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id to this type.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
