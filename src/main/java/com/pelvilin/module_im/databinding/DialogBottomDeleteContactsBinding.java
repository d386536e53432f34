/*
 * Declares the typed handle to the delete-contacts bottom dialog layout: three final TextView
 * fields set once by the constructor, plus static factories that either inflate
 * R.layout.dialog_bottom_delete_contacts or attach to a view already inflated from it. The inflate
 * and bind overloads without a component argument fill in DataBindingUtil's default component and
 * forward to their deprecated overloads, which pass the component on.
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

import com.pelvilin.module_im.R;

/**
 * Binding for dialog_bottom_delete_contacts: the warning, delete and cancel. No variables.
 */
public abstract class DialogBottomDeleteContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView txtDialogChoiceCancel;

  /**
   * Protected, so the views arrive from a subclass that has already located them; _localFieldCount
   * is the number of observable slots that subclass tracks.
   */
  protected DialogBottomDeleteContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDelete, TextView tvTip, TextView txtDialogChoiceCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvTip = tvTip;
    this.txtDialogChoiceCancel = txtDialogChoiceCancel;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static DialogBottomDeleteContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDeleteContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDeleteContactsBinding>inflateInternal(inflater, R.layout.dialog_bottom_delete_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomDeleteContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDeleteContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDeleteContactsBinding>inflateInternal(inflater, R.layout.dialog_bottom_delete_contacts, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_bottom_delete_contacts, since that
   * layout id is what the lookup is checked against.
   */
  public static DialogBottomDeleteContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomDeleteContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomDeleteContactsBinding)bind(component, view, R.layout.dialog_bottom_delete_contacts);
  }
}
