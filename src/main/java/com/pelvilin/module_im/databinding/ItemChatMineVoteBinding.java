/*
 * Abstract base for the own-vote chat row binding: it holds three views from item_chat_mine_vote
 * plus a bindable listener and view model that a subclass implementing the setters applies. The
 * static inflate and bind methods create or attach instances through ViewDataBinding, using the
 * default binding component when none is given.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

public abstract class ItemChatMineVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMyVoiceHead;

  @NonNull
  public final LinearLayout llSendVote;

  @NonNull
  public final LinearLayout llVote;

  /**
   * Read through getListener. Only the abstract setter, implemented in a subclass, assigns it.
   */
  @Bindable
  protected ChatMsgItemViewModel.Listener mListener;

  @Bindable
  protected ChatMsgItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register. The
   * three views are supplied by that subclass's constructor.
   */
  protected ItemChatMineVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMyVoiceHead, LinearLayout llSendVote, LinearLayout llVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMyVoiceHead = imgMyVoiceHead;
    this.llSendVote = llSendVote;
    this.llVote = llVote;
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

  /**
   * Passing attachToRoot true adds the inflated row to root. The root also supplies layout
   * parameters.
   */
  @NonNull
  public static ItemChatMineVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMineVoteBinding>inflateInternal(inflater, R.layout.item_chat_mine_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMineVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ItemChatMineVoteBinding>inflateInternal(inflater, R.layout.item_chat_mine_vote, null, false, component);
  }

  @NonNull
  public static ItemChatMineVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMineVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_chat_mine_vote.
    return (ItemChatMineVoteBinding)bind(component, view, R.layout.item_chat_mine_vote);
  }
}
