/*
 * Declares the typed handle for a layout holding one RecyclerView, with static factories that
 * either inflate that layout or bind a view tree already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand the
 * layout id to ViewDataBinding, which returns the binding object the library maps to that layout.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;

/**
 * Binding for activity_query_chat_history_by_member: one member's messages in a chat. No
 * variables.
 */
public abstract class ActivityQueryChatHistoryByMemberBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from mapped slot 1.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is the number of observables the subclass may register. The subclass passes
   * 0.
   */
  protected ActivityQueryChatHistoryByMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityQueryChatHistoryByMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryChatHistoryByMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQueryChatHistoryByMemberBinding>inflateInternal(inflater, R.layout.activity_query_chat_history_by_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueryChatHistoryByMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryChatHistoryByMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view gets no parent layout params, and the
    // caller must add it to a view tree.
    return ViewDataBinding.<ActivityQueryChatHistoryByMemberBinding>inflateInternal(inflater, R.layout.activity_query_chat_history_by_member, null, false, component);
  }

  public static ActivityQueryChatHistoryByMemberBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueryChatHistoryByMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_query_chat_history_by_member.
    return (ActivityQueryChatHistoryByMemberBinding)bind(component, view, R.layout.activity_query_chat_history_by_member);
  }
}
