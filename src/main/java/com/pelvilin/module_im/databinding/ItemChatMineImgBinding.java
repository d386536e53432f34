/*
 * Declares the binding type for the item_chat_mine_img layout. It exposes the two image views as
 * fields and holds the view model and listener that a concrete subclass sets. Its static inflate
 * and bind methods create or attach the binding, going through the default DataBindingComponent
 * when no component is given.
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

public abstract class ItemChatMineImgBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView imgMyPic;

  @NonNull
  public final ImageView imgMyPicHead;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  protected ItemChatMineImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView imgMyPic, ImageView imgMyPicHead) {
    // _localFieldCount is the number of observable fields the concrete binding will watch.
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
  public static ItemChatMineImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chat_mine_img into root. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ItemChatMineImgBinding>inflateInternal(inflater, R.layout.item_chat_mine_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMineImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemChatMineImgBinding>inflateInternal(inflater, R.layout.item_chat_mine_img, null, false, component);
  }

  public static ItemChatMineImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMineImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from item_chat_mine_img, cast to this binding type.
    return (ItemChatMineImgBinding)bind(component, view, R.layout.item_chat_mine_img);
  }
}
