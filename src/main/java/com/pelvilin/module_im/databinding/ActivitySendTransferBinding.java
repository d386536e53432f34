/*
 * Declares the typed view holder for the transfer-sending layout, exposing the amount input and
 * two bindable variables: a TransferViewModel and an OnBindClickListener. The static inflate and
 * bind factories all resolve to the same layout resource, and a concrete subclass implements both
 * setters.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.redpocket.vm.TransferViewModel;

public abstract class ActivitySendTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  /**
   * The transfer view model that layout expressions read; null until setViewModel is called.
   */
  @Bindable
  protected TransferViewModel mViewModel;

  /**
   * The click handler that layout expressions can call; it is kept separate from the view model so
   * each can be set on its own.
   */
  @Bindable
  protected OnBindClickListener mListener;

  protected ActivitySendTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
  }

  /**
   * Left abstract so the concrete binding can flag the change and schedule a rebind along with
   * storing the value.
   */
  public abstract void setViewModel(@Nullable TransferViewModel viewModel);

  @Nullable
  public TransferViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding, which is where setting the handler takes effect on the
   * views.
   */
  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySendTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the globally registered binding component so adapters that need one are resolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; attachToRoot decides whether the new root is added to the given parent
    // or only measured against it.
    return ViewDataBinding.<ActivitySendTransferBinding>inflateInternal(inflater, R.layout.activity_send_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivitySendTransferBinding>inflateInternal(inflater, R.layout.activity_send_transfer, null, false, component);
  }

  public static ActivitySendTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, because the binding type is
    // looked up by the layout id given here.
    return (ActivitySendTransferBinding)bind(component, view, R.layout.activity_send_transfer);
  }
}
