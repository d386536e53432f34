/*
 * Holds the views of the item_colloction_img layout, which has no bindable variables, and gives
 * static factories for it. inflate inflates that layout through ViewDataBinding.inflateInternal,
 * and bind wraps an existing view of it; the shorter overloads use DataBindingUtil's default
 * component. The concrete subclass looks the views up and passes them to the constructor.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_personcenter.R;

public abstract class ItemColloctionImgBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Fields are assigned by parameter position. tvDate comes before tvName here, while the subclass
   * reads them from slots 5 and 4, so the order must stay matched.
   */
  protected ItemColloctionImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ImageView image, ImageView ivVideo, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.image = image;
    this.ivVideo = ivVideo;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemColloctionImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloctionImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColloctionImgBinding>inflateInternal(inflater, R.layout.item_colloction_img, root, attachToRoot, component);
  }

  /**
   * Produces an unattached item view, since no parent is given and attachToRoot is false.
   */
  @NonNull
  public static ItemColloctionImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloctionImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColloctionImgBinding>inflateInternal(inflater, R.layout.item_colloction_img, null, false, component);
  }

  public static ItemColloctionImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColloctionImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and the item_colloction_img layout id.
    return (ItemColloctionImgBinding)bind(component, view, R.layout.item_colloction_img);
  }
}
