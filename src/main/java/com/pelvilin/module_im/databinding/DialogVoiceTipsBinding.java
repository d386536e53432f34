/*
 * Declares the typed handle to the voice-tips dialog layout: the one view with an id, imgVoiceTip,
 * and a viewModel variable of type VoiceTipsDialog. Callers set the variable through the abstract
 * setViewModel and read it back with getViewModel. The static inflate and bind overloads create
 * instances from R.layout.dialog_voice_tips, those without a component argument forwarding with
 * DataBindingUtil's default.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.view.VoiceTipsDialog;

/**
 * Binding for dialog_voice_tips: the recording tip shown while the talk button is held, with the
 * dialog itself as its viewModel.
 */
public abstract class DialogVoiceTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVoiceTip;

  /**
   * Protected, so only subclasses assign it; getViewModel returns it unchanged, null until a value
   * is stored.
   */
  @Bindable
  protected VoiceTipsDialog mViewModel;

  protected DialogVoiceTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVoiceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVoiceTip = imgVoiceTip;
  }

  public abstract void setViewModel(@Nullable VoiceTipsDialog viewModel);

  @Nullable
  public VoiceTipsDialog getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a fresh view tree on each call; the returned binding's getRoot() is that tree's root.
   */
  @NonNull
  public static DialogVoiceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceTipsBinding>inflateInternal(inflater, R.layout.dialog_voice_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoiceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static DialogVoiceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceTipsBinding>inflateInternal(inflater, R.layout.dialog_voice_tips, null, false, component);
  }

  public static DialogVoiceTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoiceTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVoiceTipsBinding)bind(component, view, R.layout.dialog_voice_tips);
  }
}
