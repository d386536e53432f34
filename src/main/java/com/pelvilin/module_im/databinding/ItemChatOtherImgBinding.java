/*
 * Declares the binding base for the item_chat_other_img layout. It holds the two bound views, the
 * bindable listener and view model, and static factories that either inflate the layout or bind an
 * existing view. Subclasses must implement both setters; the getters only return the stored
 * fields.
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

public abstract class ItemChatOtherImgBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView imgChatPic;

  @NonNull
  public final ImageView ivAvatar;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots a subclass may register.
   */
  protected ItemChatOtherImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView imgChatPic, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChatPic = imgChatPic;
    this.ivAvatar = ivAvatar;
  }

  public abstract void setListener(@Nullable ChatMsgItemViewModel.Listener listener);

  public abstract void setViewModel(@Nullable ChatMsgItemViewModel viewModel);

  @Nullable
  public ChatMsgItemViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ChatMsgItemViewModel.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemChatOtherImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatOtherImgBinding>inflateInternal(inflater, R.layout.item_chat_other_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOtherImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<ItemChatOtherImgBinding>inflateInternal(inflater, R.layout.item_chat_other_img, null, false, component);
  }

  @NonNull
  public static ItemChatOtherImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOtherImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ItemChatOtherImgBinding)bind(component, view, R.layout.item_chat_other_img);
  }
}
