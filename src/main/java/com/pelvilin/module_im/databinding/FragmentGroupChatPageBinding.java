/*
 * Abstract base that holds the list and refresh views of the group chat page layout and offers the
 * static ways to get a binding: inflate a new view tree or bind an existing one. The plain
 * overloads supply the default DataBindingComponent and forward to the deprecated ones. Those call
 * the shared ViewDataBinding helpers with this layout's resource id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_group_chat_page, shared by the group pages and the quick member lookup:
 * a refreshing list. No variables, so both fragments' view models are refused by setVariable.
 */
public abstract class FragmentGroupChatPageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found by id and never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * _localFieldCount is the number of observables tracked, and the concrete class passes 0.
   */
  protected FragmentGroupChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatPageBinding>inflateInternal(inflater, R.layout.fragment_group_chat_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<FragmentGroupChatPageBinding>inflateInternal(inflater, R.layout.fragment_group_chat_page, null, false, component);
  }

  public static FragmentGroupChatPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChatPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes the helper built a binding of
    // this class.
    return (FragmentGroupChatPageBinding)bind(component, view, R.layout.fragment_group_chat_page);
  }
}
