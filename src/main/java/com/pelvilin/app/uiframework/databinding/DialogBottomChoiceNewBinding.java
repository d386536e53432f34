/*
 * Wraps the dialog_bottom_choice_new layout so callers reach its RecyclerView and its cancel
 * TextView as typed fields instead of looking them up by id. A binding comes either from the
 * inflate overloads, which build a new tree, or from bind, which wraps a tree already inflated.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on.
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
 * Binding for dialog_bottom_choice_new: the choice list and the cancel row of BottomChoiceDialog.
 * It declares no variables.
 */
public abstract class DialogBottomChoiceNewBinding extends ViewDataBinding {
  /**
   * The list the choices are shown in; final, so it stays the view passed at construction.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtDialogChoiceCancel;

  /**
   * The subclass passes the views it found in the inflated tree. The fields are final, so each
   * binding stays tied to the views it was built with.
   */
  protected DialogBottomChoiceNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TextView txtDialogChoiceCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.txtDialogChoiceCancel = txtDialogChoiceCancel;
  }

  @NonNull
  public static DialogBottomChoiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomChoiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only uses root to give the layout's root
    // element its layout parameters.
    return ViewDataBinding.<DialogBottomChoiceNewBinding>inflateInternal(inflater, R.layout.dialog_bottom_choice_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomChoiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomChoiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomChoiceNewBinding>inflateInternal(inflater, R.layout.dialog_bottom_choice_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static DialogBottomChoiceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomChoiceNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, bind creates no views; it reuses the views already in the tree rooted at
    // view.
    return (DialogBottomChoiceNewBinding)bind(component, view, R.layout.dialog_bottom_choice_new);
  }
}
