/*
 * Holds typed references to the views of the R.layout.activity_chat_group_manager layout: two
 * label rows and three switches. It also keeps a ChatGroupManagerViewModel and a click listener as
 * bindable variables. ActivityChatGroupManagerBindingImpl fills these fields from the mapped view
 * array and implements the abstract setters. Every static inflate and bind overload passes the
 * same layout id to ViewDataBinding.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.ielse.view.SwitchView;

import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel;

/**
 * The getters return the stored variables without copying them and return null until a setter has
 * run.
 */
public abstract class ActivityChatGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout clLeaderTr;

  @NonNull
  public final CommonLableLayout clSetManager;

  @NonNull
  public final SwitchView svAllForbidden;

  @NonNull
  public final SwitchView svGroupApprove;

  @NonNull
  public final SwitchView svMemberProtection;

  /**
   * This view model supplies the switch states and the manager count shown on the screen.
   */
  @Bindable
  protected ChatGroupManagerViewModel mViewModel;

  /**
   * This listener receives the click callbacks for the label rows on the screen.
   */
  @Bindable
  protected ChatGroupManagerViewModel.ChatGroupManagerClickListener mListener;

  /**
   * The subclass passes the views it found in the layout, and this constructor only stores them.
   */
  protected ActivityChatGroupManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonLableLayout clLeaderTr, CommonLableLayout clSetManager,
      SwitchView svAllForbidden, SwitchView svGroupApprove, SwitchView svMemberProtection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeaderTr = clLeaderTr;
    this.clSetManager = clSetManager;
    this.svAllForbidden = svAllForbidden;
    this.svGroupApprove = svGroupApprove;
    this.svMemberProtection = svMemberProtection;
  }

  public abstract void setViewModel(
      @Nullable ChatGroupManagerViewModel viewModel);

  @Nullable
  public ChatGroupManagerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(
      @Nullable ChatGroupManagerViewModel.ChatGroupManagerClickListener listener);

  @Nullable
  public ChatGroupManagerViewModel.ChatGroupManagerClickListener getListener(
      ) {
    return mListener;
  }

  @NonNull
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The root gives layout params, and it becomes the parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGroupManagerBinding>inflateInternal(inflater, R.layout.activity_chat_group_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGroupManagerBinding>inflateInternal(inflater, R.layout.activity_chat_group_manager, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of an activity_chat_group_manager layout.
   */
  public static ActivityChatGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatGroupManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatGroupManagerBinding)bind(component, view, R.layout.activity_chat_group_manager);
  }
}
