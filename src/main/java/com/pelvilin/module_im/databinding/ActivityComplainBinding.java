/*
 * Exposes the description field, picture list, the two count labels and the submit label of
 * activity_complain as typed fields, and creates or attaches the binding for that layout. The
 * short inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_complain. The concrete subclass fills the fields through the protected
 * constructor after finding the views.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;

/**
 * Binding for activity_complain: the evidence pictures, their count, the description with its
 * length, and submit. No variables.
 */
public abstract class ActivityComplainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvPicNums;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters come in field-name order, not in the order the views sit in the layout, so each
   * view must be passed under its matching name.
   */
  protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, RecyclerView rv, TextView tvNums, TextView tvPicNums, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.rv = rv;
    this.tvNums = tvNums;
    this.tvPicNums = tvPicNums;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies the layout parameters. When it is true, root
    // also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so its root view must be added to a container or set as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from activity_complain.
   */
  public static ActivityComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
  }
}
