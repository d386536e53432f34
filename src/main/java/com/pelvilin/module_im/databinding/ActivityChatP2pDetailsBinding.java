/*
 * Declares the binding base for the one-to-one chat details screen. It exposes the views a caller
 * may use directly: three switches, the safety row, the title, a divider and a root layout. It
 * also holds two bindable variables, a click listener and a view model, whose setters a subclass
 * must implement. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * bind with the activity_chat_p2p_details layout, and the result is cast to this type.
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

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel;

public abstract class ActivityChatP2pDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchView svDisturb;

  @NonNull
  public final SwitchView svScreenshot;

  @NonNull
  public final SwitchView svTopChat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getListener; the subclass writes it in setListener and reads it again each time a
   * click arrives.
   */
  @Bindable
  protected ChatP2PDetailViewModel.ChatP2PDetailClickListener mListener;

  /**
   * Returned by getViewModel; the subclass's executeBindings reads the observables from whatever
   * object is stored here, and null leaves the views at their defaults.
   */
  @Bindable
  protected ChatP2PDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable slots to track; the view arguments are
   * kept unchanged in the public final fields.
   */
  protected ActivityChatP2pDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineBottom, LinearLayout llSafe, LinearLayout root, SwitchView svDisturb,
      SwitchView svScreenshot, SwitchView svTopChat, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBottom = lineBottom;
    this.llSafe = llSafe;
    this.root = root;
    this.svDisturb = svDisturb;
    this.svScreenshot = svScreenshot;
    this.svTopChat = svTopChat;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable ChatP2PDetailViewModel.ChatP2PDetailClickListener listener);

  @Nullable
  public ChatP2PDetailViewModel.ChatP2PDetailClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ChatP2PDetailViewModel viewModel);

  @Nullable
  public ChatP2PDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the app-wide default binding component; with attachToRoot false, a non-null root only
   * supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ActivityChatP2pDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatP2pDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatP2pDetailsBinding>inflateInternal(inflater, R.layout.activity_chat_p2p_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no layout params from a container until it is
   * attached somewhere.
   */
  @NonNull
  public static ActivityChatP2pDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatP2pDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatP2pDetailsBinding>inflateInternal(inflater, R.layout.activity_chat_p2p_details, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast holds only if view was inflated from
   * activity_chat_p2p_details.
   */
  public static ActivityChatP2pDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatP2pDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatP2pDetailsBinding)bind(component, view, R.layout.activity_chat_p2p_details);
  }
}
