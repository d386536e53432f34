/*
 * Declares the abstract binding for the item_chat_content layout. Ten views from that layout are
 * passed in through the constructor and kept as public final fields. Two bindable variables, a
 * ChatMsgItemViewModel and its Listener, are held here and applied by a subclass through the
 * abstract setters. The static inflate overloads inflate R.layout.item_chat_content, and bind
 * attaches to a view that is already inflated. The non-deprecated overloads pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.util.image.CornerImageView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatContentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameMyVoice;

  @NonNull
  public final CornerImageView imgChatPic;

  @NonNull
  public final CornerImageView imgMyPic;

  @NonNull
  public final ImageView imgMyPicHead;

  @NonNull
  public final ImageView imgMyVoiceHead;

  @NonNull
  public final TextView txtChatVideoVoice;

  @NonNull
  public final TextView txtChatVoice;

  @NonNull
  public final TextView txtMyMsg;

  @NonNull
  public final TextView txtMyVideoVoice;

  @NonNull
  public final TextView txtMyVoice;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * Null until setListener runs; getListener returns it as stored.
   */
  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * _localFieldCount is passed to ViewDataBinding, and the view arguments are stored unchanged in
   * the matching fields.
   */
  protected ItemChatContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameMyVoice, CornerImageView imgChatPic, CornerImageView imgMyPic,
      ImageView imgMyPicHead, ImageView imgMyVoiceHead, TextView txtChatVideoVoice,
      TextView txtChatVoice, TextView txtMyMsg, TextView txtMyVideoVoice, TextView txtMyVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMyVoice = frameMyVoice;
    this.imgChatPic = imgChatPic;
    this.imgMyPic = imgMyPic;
    this.imgMyPicHead = imgMyPicHead;
    this.imgMyVoiceHead = imgMyVoiceHead;
    this.txtChatVideoVoice = txtChatVideoVoice;
    this.txtChatVoice = txtChatVoice;
    this.txtMyMsg = txtMyMsg;
    this.txtMyVideoVoice = txtMyVideoVoice;
    this.txtMyVoice = txtMyVoice;
  }

  /**
   * Abstract, so the subclass decides how storing the model marks its views for rebinding.
   */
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
  public static ItemChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemChatContentBinding>inflateInternal(inflater, R.layout.item_chat_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached from any
    // parent.
    return ViewDataBinding.<ItemChatContentBinding>inflateInternal(inflater, R.layout.item_chat_content, null, false, component);
  }

  @NonNull
  public static ItemChatContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must come from the item_chat_content
    // layout.
    return (ItemChatContentBinding)bind(component, view, R.layout.item_chat_content);
  }
}
