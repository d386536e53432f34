/*
 * Declares the typed view holder for the one-to-one red-pocket layout, exposing the amount and
 * title inputs, an income label and a send label, plus a bindable RedPocketViewModel. Every
 * inflate and bind factory resolves to the same layout resource, and the concrete subclass
 * implements setVm along with the two-way text binding.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel;

public abstract class ActivitySendRedpocketP2pBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvSend;

  /**
   * The view model whose amount and remark fields the concrete binding shows and writes back to;
   * null until setVm is called.
   */
  @Bindable
  protected RedPocketViewModel mVm;

  protected ActivitySendRedpocketP2pBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAmount, EditText etTitle, TextView tvIncomeAmount,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etTitle = etTitle;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvSend = tvSend;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind so the inputs
   * refresh from the new model.
   */
  public abstract void setVm(@Nullable RedPocketViewModel vm);

  @Nullable
  public RedPocketViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySendRedpocketP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so adapters registered globally are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedpocketP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; the parent supplies layout parameters, and the view is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivitySendRedpocketP2pBinding>inflateInternal(inflater, R.layout.activity_send_redpocket_p2p, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRedpocketP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedpocketP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ActivitySendRedpocketP2pBinding>inflateInternal(inflater, R.layout.activity_send_redpocket_p2p, null, false, component);
  }

  public static ActivitySendRedpocketP2pBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendRedpocketP2pBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the lookup is keyed by the
    // layout id given here.
    return (ActivitySendRedpocketP2pBinding)bind(component, view, R.layout.activity_send_redpocket_p2p);
  }
}
