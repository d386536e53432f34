/*
 * Declares the binding for an outgoing GIF chat row. It holds the two image views plus a bindable
 * view model and listener, and leaves the setters abstract for a concrete subclass. The inflate
 * overloads and both bind methods resolve the item_chat_mine_gif layout through ViewDataBinding,
 * using DataBindingUtil's default component unless one is given, and return the result typed as
 * this class.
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

public abstract class ItemChatMineGifBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView imgMyPic;

  @NonNull
  public final ImageView imgMyPicHead;

  /**
   * Written by the concrete setViewModel and setListener, so the getters return whatever was last
   * set, which may be null.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the concrete
   * binding may register.
   */
  protected ItemChatMineGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView imgMyPic, ImageView imgMyPicHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMyPic = imgMyPic;
    this.imgMyPicHead = imgMyPicHead;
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
  public static ItemChatMineGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only add the default component and forward to the deprecated
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChatMineGifBinding>inflateInternal(inflater, R.layout.item_chat_mine_gif, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChatMineGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the new row is not attached anywhere and the caller must
    // add it.
    return ViewDataBinding.<ItemChatMineGifBinding>inflateInternal(inflater, R.layout.item_chat_mine_gif, null, false, bindingComponent);
  }

  public static ItemChatMineGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMineGifBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view against item_chat_mine_gif and casts the returned binding to
    // this type.
    return (ItemChatMineGifBinding)bind(bindingComponent, view, R.layout.item_chat_mine_gif);
  }
}
