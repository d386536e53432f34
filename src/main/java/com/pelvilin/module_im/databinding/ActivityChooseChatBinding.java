/*
 * Declares the binding for the choose-chat layout. It exposes the layout's RecyclerView and search
 * title bar and has no bindable variables. Every inflate and bind overload loads or binds
 * activity_choose_chat through ViewDataBinding and casts the result to this type. The shorter
 * overloads pass DataBindingUtil's default component.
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

import com.pelvilin.app.uiframework.widget.SearchFullTitleBarView;
import com.pelvilin.module_im.R;

public abstract class ActivityChooseChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchFullTitleBarView searchBar;

  /**
   * _localFieldCount is the number of observable slots; both views are stored unchanged in the
   * public final fields for callers to use directly.
   */
  protected ActivityChooseChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SearchFullTitleBarView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.searchBar = searchBar;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params and the view is not added
   * to it.
   */
  @NonNull
  public static ActivityChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseChatBinding>inflateInternal(inflater, R.layout.activity_choose_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params here.
   */
  @NonNull
  public static ActivityChooseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseChatBinding>inflateInternal(inflater, R.layout.activity_choose_chat, null, false, component);
  }

  /**
   * The cast holds only if view was inflated from activity_choose_chat.
   */
  public static ActivityChooseChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; the result of the base bind is cast to this type.
   */
  @Deprecated
  public static ActivityChooseChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseChatBinding)bind(component, view, R.layout.activity_choose_chat);
  }
}
