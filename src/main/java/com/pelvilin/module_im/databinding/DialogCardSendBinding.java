/*
 * Declares the typed handle to the card-send dialog layout: eight view fields fixed at
 * construction and two data-binding variables, a CardSendDialog named viewModel and an
 * OnBindClickListener named listener. Variables are changed through the abstract setters a
 * concrete subclass supplies, while the getters just read the protected fields back. Instances
 * come from the static inflate overloads, which inflate R.layout.dialog_card_send, or from bind,
 * which wraps a view already inflated from that layout; the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.dialog.CardSendDialog;

/**
 * Binding for dialog_card_send: the confirmation shown before a contact card is sent. It holds the
 * eight views with ids and the CardSendDialog and OnBindClickListener variables.
 */
public abstract class DialogCardSendBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View vBtnDivider;

  @NonNull
  public final LinearLayout vMessage;

  @Bindable
  protected CardSendDialog mViewModel;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * Parameters arrive in alphabetical order of field name, and a subclass must pass its mapped
   * views in exactly this order.
   */
  protected DialogCardSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivClear, LinearLayout llSearch, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle, View vBtnDivider, LinearLayout vMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.llSearch = llSearch;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
    this.vMessage = vMessage;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is stored and when the views update;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable CardSendDialog viewModel);

  @Nullable
  public CardSendDialog getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  /**
   * The default component is looked up on each call and then forwarded to the four-argument
   * overload.
   */
  @NonNull
  public static DialogCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardSendBinding>inflateInternal(inflater, R.layout.dialog_card_send, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCardSendBinding>inflateInternal(inflater, R.layout.dialog_card_send, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_card_send.
   */
  public static DialogCardSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCardSendBinding)bind(component, view, R.layout.dialog_card_send);
  }
}
