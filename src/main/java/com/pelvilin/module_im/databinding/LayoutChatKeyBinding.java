/*
 * Abstract binding for the chat key layout, exposing its RecyclerView and offering static inflate
 * and bind factories. Every factory ends in inflateInternal or the base bind with
 * R.layout.layout_chat_key. The overloads without a component fill in DataBindingUtil's default
 * component. The single-argument inflate inflates with no parent and attachToRoot false.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;

public abstract class LayoutChatKeyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerKey;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches; it is
   * forwarded unchanged to ViewDataBinding.
   */
  protected LayoutChatKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerKey = recyclerKey;
  }

  @NonNull
  public static LayoutChatKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null. The returned object is the concrete
    // binding class registered for layout_chat_key.
    return ViewDataBinding.<LayoutChatKeyBinding>inflateInternal(inflater, R.layout.layout_chat_key, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout params.
    return ViewDataBinding.<LayoutChatKeyBinding>inflateInternal(inflater, R.layout.layout_chat_key, null, false, component);
  }

  @NonNull
  public static LayoutChatKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast relies on the view having been
    // inflated from layout_chat_key.
    return (LayoutChatKeyBinding)bind(component, view, R.layout.layout_chat_key);
  }
}
