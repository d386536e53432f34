/*
 * Declares the typed view fields and the two bindable variables for the item_chat_mine_audio
 * layout, with static factories that inflate that layout or bind an existing view of it.
 * setViewModel and setListener are abstract, so a concrete subclass decides how each one marks
 * bindings dirty.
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

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatMineAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameMyVoice;

  @NonNull
  public final ImageView imgMyVoiceHead;

  @NonNull
  public final TextView txtMyVideoVoice;

  @NonNull
  public final TextView txtMyVoice;

  /**
   * Holds the values last given to the subclass setters; the getters below return them without
   * causing any rebind.
   */
  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate for change
   * tracking.
   */
  protected ItemChatMineAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameMyVoice, ImageView imgMyVoiceHead, TextView txtMyVideoVoice,
      TextView txtMyVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMyVoice = frameMyVoice;
    this.imgMyVoiceHead = imgMyVoiceHead;
    this.txtMyVideoVoice = txtMyVideoVoice;
    this.txtMyVoice = txtMyVoice;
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

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static ItemChatMineAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with an explicit binding component and, when attachToRoot is true, adds it
   * to root.
   */
  @NonNull
  @Deprecated
  public static ItemChatMineAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineAudioBinding>inflateInternal(inflater, R.layout.item_chat_mine_audio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ItemChatMineAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineAudioBinding>inflateInternal(inflater, R.layout.item_chat_mine_audio, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from item_chat_mine_audio, using the default
   * component.
   */
  public static ItemChatMineAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMineAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatMineAudioBinding)bind(component, view, R.layout.item_chat_mine_audio);
  }
}
