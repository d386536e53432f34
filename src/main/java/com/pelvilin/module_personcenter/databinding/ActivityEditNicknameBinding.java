/*
 * Declares typed handles to the four views of activity_edit_nickname and the static ways to get a
 * binding for it. Every inflate overload ends in inflateInternal with this layout's id. The
 * overloads without a component argument pass DataBindingUtil's default component. bind attaches
 * to a tree already inflated from this layout instead of inflating a new one. A subclass supplies
 * the fields by passing the views it found to the protected constructor, which stores them once.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_edit_nickname: what is edited, the field with its clear icon, and a note. No
 * variables.
 */
public abstract class ActivityEditNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearText;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  protected ActivityEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearText, EditText etName, TextView tvTip, TextView tvTitle) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearText = clearText;
    this.etName = etName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNicknameBinding>inflateInternal(inflater, R.layout.activity_edit_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root without layout params from a container.
    return ViewDataBinding.<ActivityEditNicknameBinding>inflateInternal(inflater, R.layout.activity_edit_nickname, null, false, component);
  }

  public static ActivityEditNicknameBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through as a plain Object, and the result is cast to this type.
    return (ActivityEditNicknameBinding)bind(component, view, R.layout.activity_edit_nickname);
  }
}
