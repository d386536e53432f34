/*
 * Declares the views with ids and the two bindable variables of the red pocket open dialog layout.
 * It also provides static factories that inflate R.layout.dialog_redpocket_open or bind an
 * existing view to it, and leaves the variable setters abstract for
 * DialogRedpocketOpenBindingImpl.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.dialog.RedPocketOpenDialog;

public abstract class DialogRedpocketOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final ImageView tvClose;

  @Bindable
  protected RedPocketOpenDialog mViewModel;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * watches; the three views arrive already located in the inflated tree.
   */
  protected DialogRedpocketOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOpen, TextView tvCheck, ImageView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpen = ivOpen;
    this.tvCheck = tvCheck;
    this.tvClose = tvClose;
  }

  /**
   * Concrete setters store the value and mark it dirty for the next binding pass.
   */
  public abstract void setViewModel(@Nullable RedPocketOpenDialog viewModel);

  @Nullable
  public RedPocketOpenDialog getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static DialogRedpocketOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedpocketOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedpocketOpenBinding>inflateInternal(inflater, R.layout.dialog_redpocket_open, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the caller must add the root
   * view itself.
   */
  @NonNull
  public static DialogRedpocketOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedpocketOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedpocketOpenBinding>inflateInternal(inflater, R.layout.dialog_redpocket_open, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_redpocket_open, using the default component.
   */
  public static DialogRedpocketOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedpocketOpenBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedpocketOpenBinding)bind(component, view, R.layout.dialog_redpocket_open);
  }
}
