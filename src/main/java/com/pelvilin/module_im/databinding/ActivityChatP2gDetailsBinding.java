/*
 * Holds typed references to the views of the R.layout.activity_chat_p2g_details layout: an avatar
 * grid, a bottom divider, a LinearLayout container, three switches and a title. It also keeps
 * three bindable variables: a ChatP2GDetailViewModel, a click listener, and an item listener for
 * the avatar grid. A concrete subclass implements the abstract setters and decides which views a
 * new value refreshes. Every static factory inflates or binds the same layout id through
 * ViewDataBinding.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.ielse.view.SwitchView;

import com.pelvilin.android.widght.AvatarGridView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel;

/**
 * The view fields are final and set once in the constructor. The getters return the stored
 * variables, which are null until their setters run.
 */
public abstract class ActivityChatP2gDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AvatarGridView groupAvatarView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final SwitchView svDisturb;

  @NonNull
  public final SwitchView svScreenshot;

  @NonNull
  public final SwitchView svTopChat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Together with the listener fields below, this is read when the bindings execute to fill the
   * views and wire the click handlers.
   */
  @Bindable
  protected ChatP2GDetailViewModel mViewModel;

  @Bindable
  protected ChatP2GDetailViewModel.ChatP2GDetailClickListener mListener;

  /**
   * This listener is kept apart from mListener because it handles taps on avatar items inside
   * groupAvatarView rather than on screen controls.
   */
  @Bindable
  protected AvatarGridView.OnIconItemListener mAvatarListener;

  protected ActivityChatP2gDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarGridView groupAvatarView, View lineBottom, LinearLayout llSafe,
      SwitchView svDisturb, SwitchView svScreenshot, SwitchView svTopChat, TextView tvTitle) {
    // _localFieldCount is passed through to ViewDataBinding and sizes the slots the subclass uses
    // for observing changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAvatarView = groupAvatarView;
    this.lineBottom = lineBottom;
    this.llSafe = llSafe;
    this.svDisturb = svDisturb;
    this.svScreenshot = svScreenshot;
    this.svTopChat = svTopChat;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ChatP2GDetailViewModel viewModel);

  @Nullable
  public ChatP2GDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(
      @Nullable ChatP2GDetailViewModel.ChatP2GDetailClickListener listener);

  @Nullable
  public ChatP2GDetailViewModel.ChatP2GDetailClickListener getListener() {
    return mListener;
  }

  public abstract void setAvatarListener(@Nullable AvatarGridView.OnIconItemListener avatarListener);

  @Nullable
  public AvatarGridView.OnIconItemListener getAvatarListener() {
    return mAvatarListener;
  }

  @NonNull
  public static ActivityChatP2gDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When root is non-null it still supplies layout params
    // even if the view is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatP2gDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatP2gDetailsBinding>inflateInternal(inflater, R.layout.activity_chat_p2g_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatP2gDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatP2gDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, with the given component.
    return ViewDataBinding.<ActivityChatP2gDetailsBinding>inflateInternal(inflater, R.layout.activity_chat_p2g_details, null, false, component);
  }

  public static ActivityChatP2gDetailsBinding bind(@NonNull View view) {
    // Binds an existing view, which must be the root of an activity_chat_p2g_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatP2gDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view and layout id, then casts it to this type.
    return (ActivityChatP2gDetailsBinding)bind(component, view, R.layout.activity_chat_p2g_details);
  }
}
