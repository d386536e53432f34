/*
 * Holds typed references to five views of the activity_query_chat_history layout: the llNav
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and the tvDate and tvMember TextViews. It
 * also holds a bindable QueryChatHistoryViewModel and an OnBindClickListener. Static factories
 * inflate the layout or bind a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default one, so each ends at inflateInternal or bind with
 * R.layout.activity_query_chat_history. The setters are abstract, so a concrete subclass decides
 * whether a change schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.QueryChatHistoryViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityQueryChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout sm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMember;

  @Bindable
  protected QueryChatHistoryViewModel mViewModel;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * Subclasses pass the views they resolved from the inflated tree, in the alphabetical order of
   * these fields. The references are final.
   */
  protected ActivityQueryChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNav, RecyclerView recycler, SmartRefreshLayout sm, TextView tvDate,
      TextView tvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNav = llNav;
    this.recycler = recycler;
    this.sm = sm;
    this.tvDate = tvDate;
    this.tvMember = tvMember;
  }

  /**
   * The getter below returns whatever was last stored, or null before any set.
   */
  public abstract void setViewModel(@Nullable QueryChatHistoryViewModel viewModel);

  @Nullable
  public QueryChatHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel: getListener returns null until a listener has been stored.
   */
  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityQueryChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<ActivityQueryChatHistoryBinding>inflateInternal(inflater, R.layout.activity_query_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueryChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view is returned detached.
    return ViewDataBinding.<ActivityQueryChatHistoryBinding>inflateInternal(inflater, R.layout.activity_query_chat_history, null, false, component);
  }

  public static ActivityQueryChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueryChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_query_chat_history.
    return (ActivityQueryChatHistoryBinding)bind(component, view, R.layout.activity_query_chat_history);
  }
}
