/*
 * Gives typed access to the four id-bearing views of the item_colloction_chat_img layout and
 * creates bindings for it. The inflate overloads inflate the layout by resource id through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that has already been
 * inflated. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate, so both paths meet in the same two library calls.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for item_colloction_chat_img, a favourite picture, animated emoji or video. It declares
 * no variables; the adapter fills the views by id.
 */
public abstract class ItemColloctionChatImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Receives views that the subclass has already found in the tree. _localFieldCount goes up to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected ItemColloctionChatImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ImageView ivVideo,
      TextView tvDate,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivVideo = ivVideo;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemColloctionChatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so that callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloctionChatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // the layout params.
    return ViewDataBinding.<ItemColloctionChatImgBinding>inflateInternal(inflater, R.layout.item_colloction_chat_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColloctionChatImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColloctionChatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is inflated without layout params from any
    // container.
    return ViewDataBinding.<ItemColloctionChatImgBinding>inflateInternal(inflater, R.layout.item_colloction_chat_img, null, false, component);
  }

  public static ItemColloctionChatImgBinding bind(@NonNull View view) {
    // Resolves the default component and delegates to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_colloction_chat_img layout.
   */
  @Deprecated
  public static ItemColloctionChatImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The library first checks whether the view already carries a binding and returns it if so. A
    // new binding is made only for an unbound root of this layout id.
    return (ItemColloctionChatImgBinding)bind(component, view, R.layout.item_colloction_chat_img);
  }
}
