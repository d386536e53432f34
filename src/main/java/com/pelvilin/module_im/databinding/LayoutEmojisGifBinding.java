/*
 * Abstract binding for the gif emoji layout, exposing its RecyclerView and providing static
 * inflate and bind factories. Each factory reaches inflateInternal or the base bind with
 * R.layout.layout_emojis_gif. The overloads that take no component use DataBindingUtil's default
 * component. The one-argument inflate uses no parent and does not attach.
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

public abstract class LayoutEmojisGifBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerGif;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields of the
   * concrete subclass.
   */
  protected LayoutEmojisGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGif = recyclerGif;
  }

  @NonNull
  public static LayoutEmojisGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmojisGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is only honoured when root is non-null. The result is the concrete binding
    // registered for layout_emojis_gif.
    return ViewDataBinding.<LayoutEmojisGifBinding>inflateInternal(inflater, R.layout.layout_emojis_gif, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmojisGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmojisGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<LayoutEmojisGifBinding>inflateInternal(inflater, R.layout.layout_emojis_gif, null, false, component);
  }

  @NonNull
  public static LayoutEmojisGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmojisGifBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_emojis_gif.
    return (LayoutEmojisGifBinding)bind(component, view, R.layout.layout_emojis_gif);
  }
}
