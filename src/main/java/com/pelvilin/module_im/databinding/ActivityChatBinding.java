/*
 * Holds typed references to the views of the R.layout.activity_chat layout and five bindable
 * variables: a ChatViewModel and four listener objects. The views include the input box, the
 * emoji, voice and more buttons, the switch panel, the message list and its refresh container. A
 * caller gets an instance from a static inflate or bind factory, and each factory passes the
 * activity_chat layout id to ViewDataBinding. The variables are then supplied through the abstract
 * setters, which a concrete subclass implements to schedule a rebind. The two nested layout
 * bindings are attached in the constructor so they rebind together with this one.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener;
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener;
import com.pelvilin.module_im.leancloud.ui.ChatActivity;
import com.pelvilin.module_im.leancloud.view.VoiceTextView;
import com.pelvilin.module_im.leancloud.vm.ChatViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText editChat;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final KPSwitchPanelLinearLayout kpsPanel;

  @NonNull
  public final LayoutEmoijsBinding layoutEmojis;

  @NonNull
  public final LayoutMessageOtherBinding layoutMessageOther;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final SmartRefreshLayout refreshChat;

  @NonNull
  public final VoiceTextView txtAudio;

  /**
   * These five fields hold the values last passed to the setters. They start as null, and the
   * binding expressions in the layout read them when the bindings execute.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  @Bindable
  protected ChatViewModel.Listener mListener;

  @Bindable
  protected ChatKeyClickListener mChatKeyListener;

  @Bindable
  protected ChatActivity.OnEmojiClickListener mEmojiListener;

  @Bindable
  protected ChatAtTipClickListener mAtScrollListener;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, EditText editChat, ImageView imgEmoji, ImageView imgMore,
      ImageView imgVoice, KPSwitchPanelLinearLayout kpsPanel, LayoutEmoijsBinding layoutEmojis,
      LayoutMessageOtherBinding layoutMessageOther, RecyclerView recyclerChat,
      SmartRefreshLayout refreshChat, VoiceTextView txtAudio) {
    // _localFieldCount is the number of observable slots the subclass uses for change tracking,
    // and it is passed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.editChat = editChat;
    this.imgEmoji = imgEmoji;
    this.imgMore = imgMore;
    this.imgVoice = imgVoice;
    this.kpsPanel = kpsPanel;
    this.layoutEmojis = layoutEmojis;
    // setContainedBinding makes this binding the parent of the included emoji binding, so rebind
    // requests from that layout go through this binding's rebind cycle.
    setContainedBinding(this.layoutEmojis);
    this.layoutMessageOther = layoutMessageOther;
    // The "other messages" layout is linked the same way as the emoji layout, so both included
    // layouts follow this parent's rebinds.
    setContainedBinding(this.layoutMessageOther);
    this.recyclerChat = recyclerChat;
    this.refreshChat = refreshChat;
    this.txtAudio = txtAudio;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ChatViewModel.Listener listener);

  @Nullable
  public ChatViewModel.Listener getListener() {
    return mListener;
  }

  public abstract void setChatKeyListener(@Nullable ChatKeyClickListener chatKeyListener);

  @Nullable
  public ChatKeyClickListener getChatKeyListener() {
    return mChatKeyListener;
  }

  public abstract void setEmojiListener(@Nullable ChatActivity.OnEmojiClickListener emojiListener);

  @Nullable
  public ChatActivity.OnEmojiClickListener getEmojiListener() {
    return mEmojiListener;
  }

  public abstract void setAtScrollListener(
      @Nullable ChatAtTipClickListener atScrollListener);

  @Nullable
  public ChatAtTipClickListener getAtScrollListener() {
    return mAtScrollListener;
  }

  /**
   * Uses the app-wide default binding component. When root is non-null and attachToRoot is false,
   * the root still supplies layout params but the view is not added to it.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_chat and returns the binding typed as ActivityChatBinding.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and must be
    // attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Wraps a view that is already inflated rather than inflating a new one. The view must be the
   * root of an activity_chat layout for the cast below to hold.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
