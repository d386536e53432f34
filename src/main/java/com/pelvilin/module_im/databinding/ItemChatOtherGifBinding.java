/*
 * Declares the binding for the item_chat_other_gif layout: the image and avatar views, plus the
 * viewModel and listener variables whose setters a concrete subclass provides. Each inflate
 * overload inflates that layout through inflateInternal, either with the default binding component
 * or with one supplied by the caller. bind attaches a binding to a view that has already been
 * inflated.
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

import com.pelvilin.app.uiframework.util.image.CornerImageView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatOtherGifBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView imgChatPic;

  @NonNull
  public final ImageView ivAvatar;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the concrete
   * subclass will register.
   */
  protected ItemChatOtherGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView imgChatPic, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChatPic = imgChatPic;
    this.ivAvatar = ivAvatar;
  }

  public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

  @Nullable
  public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemChatOtherGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal creates, and the result is cast to
    // this type.
    return ViewDataBinding.<ItemChatOtherGifBinding>inflateInternal(inflater, R.layout.item_chat_other_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOtherGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<ItemChatOtherGifBinding>inflateInternal(inflater, R.layout.item_chat_other_gif, null, false, component);
  }

  public static ItemChatOtherGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatOtherGifBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by layout id and casts it to this type.
    return (ItemChatOtherGifBinding)bind(component, view, R.layout.item_chat_other_gif);
  }
}
