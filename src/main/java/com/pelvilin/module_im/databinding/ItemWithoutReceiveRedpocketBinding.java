/*
 * Gives typed access to the item_without_receive_redpocket layout, exposing its three TextViews:
 * tvRemark, tvResend and tvSurplusAmount. It declares no variables, so it holds no model, and
 * nothing here writes to those views. Every inflate and bind overload resolves to the library's
 * inflateInternal or bind call with that layout id.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public abstract class ItemWithoutReceiveRedpocketBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSurplusAmount;

  /**
   * The views are handed in once at construction and stored in final fields.
   */
  protected ItemWithoutReceiveRedpocketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRemark, TextView tvResend, TextView tvSurplusAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRemark = tvRemark;
    this.tvResend = tvResend;
    this.tvSurplusAmount = tvSurplusAmount;
  }

  @NonNull
  @CallSuper
  @UiThread
  public static ItemWithoutReceiveRedpocketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @CallSuper
  @UiThread
  @Deprecated
  public static ItemWithoutReceiveRedpocketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; with false, root only supplies layout
    // params.
    return (ItemWithoutReceiveRedpocketBinding)ViewDataBinding.<ItemWithoutReceiveRedpocketBinding>inflateInternal(inflater, R.layout.item_without_receive_redpocket, root, attachToRoot, component);
  }

  @NonNull
  @CallSuper
  @UiThread
  public static ItemWithoutReceiveRedpocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @CallSuper
  @UiThread
  @Deprecated
  public static ItemWithoutReceiveRedpocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return (ItemWithoutReceiveRedpocketBinding)ViewDataBinding.<ItemWithoutReceiveRedpocketBinding>inflateInternal(inflater, R.layout.item_without_receive_redpocket, null, false, component);
  }

  @NonNull
  @CallSuper
  @UiThread
  public static ItemWithoutReceiveRedpocketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithoutReceiveRedpocketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding on an existing view inflated from item_without_receive_redpocket.
    return (ItemWithoutReceiveRedpocketBinding)bind(component, view, R.layout.item_without_receive_redpocket);
  }
}
