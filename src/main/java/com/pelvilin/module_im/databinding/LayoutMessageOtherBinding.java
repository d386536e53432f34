/*
 * Declares the typed handle for layout_message_other. It holds two bindable inputs, a
 * ChatViewModel and a ChatKeyClickListener, and no public views, so the panel is driven only
 * through these variables. Both setters are abstract: the concrete binding stores each value,
 * marks it dirty and schedules a rebind. The static inflate and bind overloads end in
 * ViewDataBinding with the layout_message_other id and fall back to DataBindingUtil's default
 * component.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener;
import com.pelvilin.module_im.leancloud.vm.ChatViewModel;

/**
 * Binding for layout_message_other, the "more" panel of the chat. The keys shown follow
 * viewModel.chatType and a tap on a key goes to listener.
 */
public abstract class LayoutMessageOtherBinding extends ViewDataBinding {
  @Bindable
  protected ChatViewModel mViewModel;

  @Bindable
  protected ChatKeyClickListener mListener;

  /**
   * No view references are passed. The local field count comes from the implementing class, which
   * passes 1 for the observed chat type.
   */
  protected LayoutMessageOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getViewModel returns null until this has been called.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Independent of the view model. Either input can be set first, and each marks only its own
   * dirty bit.
   */
  public abstract void setListener(@Nullable ChatKeyClickListener listener);

  @Nullable
  public ChatKeyClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageOtherBinding>inflateInternal(inflater, R.layout.layout_message_other, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives back a detached root.
    return ViewDataBinding.<LayoutMessageOtherBinding>inflateInternal(inflater, R.layout.layout_message_other, null, false, component);
  }

  public static LayoutMessageOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated layout_message_other layout.
   */
  @Deprecated
  public static LayoutMessageOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, because the layout id decides which binding is
    // returned.
    return (LayoutMessageOtherBinding)bind(component, view, R.layout.layout_message_other);
  }
}
