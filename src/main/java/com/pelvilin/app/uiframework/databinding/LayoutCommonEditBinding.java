/*
 * Exposes the views of the layout_common_edit input row as typed final fields, so callers can set
 * the title, read or change the entered text and show or hide the divider without id lookups. A
 * binding is made either by inflating R.layout.layout_common_edit, which creates the row, or by
 * calling bind on a row already in a view tree. The short overloads forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;

/**
 * Binding for layout_common_edit: title, text field, right text and bottom divider of a labelled
 * input row. It declares no variables.
 */
public abstract class LayoutCommonEditBinding extends ViewDataBinding {
  /**
   * The field the user types into. Its text is read from this view, since the layout declares no
   * variable to hold it.
   */
  @NonNull
  public final EditText etContent;

  /**
   * Declared as a plain View, so only View methods, such as visibility, are available on the
   * divider.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in the order etContent, lineBottom, tvRight, tvTitle, and a subclass calling
   * this constructor must match that order.
   */
  protected LayoutCommonEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, View lineBottom, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.lineBottom = lineBottom;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonEditBinding>inflateInternal(inflater, R.layout.layout_common_edit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root element gets no layout parameters here. Whoever adds
    // it to a parent must supply them or accept the parent's defaults.
    return ViewDataBinding.<LayoutCommonEditBinding>inflateInternal(inflater, R.layout.layout_common_edit, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static LayoutCommonEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommonEditBinding)bind(component, view, R.layout.layout_common_edit);
  }
}
