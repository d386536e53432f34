/*
 * Gives typed access to the single ImageView ivGif of the item_emoji_gif layout and creates
 * bindings for it. inflate goes through ViewDataBinding.inflateInternal with the layout id, and
 * bind wraps a tree that has already been inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

/**
 * Binding for item_emoji_gif, one animated emoji. It declares no variables; the panel loads the
 * picture into ivGif.
 */
public abstract class ItemEmojiGifBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGif;

  /**
   * Holds the one view found by the subclass. _localFieldCount goes to ViewDataBinding.
   */
  protected ItemEmojiGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
  }

  @NonNull
  public static ItemEmojiGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and is the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemEmojiGifBinding>inflateInternal(inflater, R.layout.item_emoji_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or container layout params.
    return ViewDataBinding.<ItemEmojiGifBinding>inflateInternal(inflater, R.layout.item_emoji_gif, null, false, component);
  }

  public static ItemEmojiGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_emoji_gif layout.
   */
  @Deprecated
  public static ItemEmojiGifBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already on the view, otherwise creates one for item_emoji_gif.
    return (ItemEmojiGifBinding)bind(component, view, R.layout.item_emoji_gif);
  }
}
