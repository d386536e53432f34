/*
 * Holds the four views of the item_colloction_text layout and offers static factories; it declares
 * no bindable variables. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The shorter
 * overloads pass DataBindingUtil's default component. A subclass supplies the looked-up views to
 * the constructor.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_personcenter.R;

public abstract class ItemColloctionTextBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  /**
   * A subclass must pass the views in exactly this order. Three are TextViews, so a swapped
   * argument would still compile but bind the wrong view to a field.
   */
  protected ItemColloctionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, TextView tvDate, TextView tvName, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemColloctionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloctionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColloctionTextBinding>inflateInternal(inflater, R.layout.item_colloction_text, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, the root's layout attributes get no parent to apply
   * them, and the caller attaches the view.
   */
  @NonNull
  public static ItemColloctionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloctionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColloctionTextBinding>inflateInternal(inflater, R.layout.item_colloction_text, null, false, component);
  }

  public static ItemColloctionTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColloctionTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and the item_colloction_text layout id.
    return (ItemColloctionTextBinding)bind(component, view, R.layout.item_colloction_text);
  }
}
