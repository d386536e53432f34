/*
 * Abstract base for the group red packet form binding: it exposes the nine views found by id as
 * final fields and provides the static inflate and bind entry points for this layout. There is no
 * variable or observable, so callers read and write the views directly through these fields, such
 * as the three EditTexts. The plain overloads supply the default DataBindingComponent and forward
 * to the deprecated ones.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for fragment_send_redpocket_group: one kind of group red packet (lucky or normal): amount,
 * count, greeting, who may claim, the total and send. No variables.
 */
public abstract class FragmentSendRedpocketGroupBinding extends ViewDataBinding {
  /**
   * The EditText fields give raw text, and nothing in this class parses or checks the amount,
   * count or remark.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRedpocketCount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llSelectMember;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvSelectedMember;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameters are in alphabetical order of field name, not slot order, and the concrete class
   * reorders its slots to match.
   */
  protected FragmentSendRedpocketGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAmount, EditText etRedpocketCount, EditText etRemark,
      LinearLayout llSelectMember, TextView tvGroupMembers, TextView tvIncomeAmount,
      TextView tvMoneyType, TextView tvSelectedMember, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etRedpocketCount = etRedpocketCount;
    this.etRemark = etRemark;
    this.llSelectMember = llSelectMember;
    this.tvGroupMembers = tvGroupMembers;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvMoneyType = tvMoneyType;
    this.tvSelectedMember = tvSelectedMember;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentSendRedpocketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params, and the tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendRedpocketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendRedpocketGroupBinding>inflateInternal(inflater, R.layout.fragment_send_redpocket_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendRedpocketGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendRedpocketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendRedpocketGroupBinding>inflateInternal(inflater, R.layout.fragment_send_redpocket_group, null, false, component);
  }

  public static FragmentSendRedpocketGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendRedpocketGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, and the cast assumes the helper returned this binding
    // class.
    return (FragmentSendRedpocketGroupBinding)bind(component, view, R.layout.fragment_send_redpocket_group);
  }
}
