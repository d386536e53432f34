/*
 * Abstract base for the message page binding: it holds the four views found by id, the
 * messageViewModel variable behind a getter, and the static inflate and bind entry points for this
 * layout. Subclasses store the view model through setMessageViewModel. The getter returns whatever
 * was last stored, or null before any call. The plain inflate and bind overloads supply the
 * default DataBindingComponent and forward to the deprecated ones.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.MessageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_message: the status bar spacer, the refreshing conversation list (the two
 * toolbars are added by the code as the root's children 1 and 2), and the messageViewModel
 * variable. The raw ids are also read through kotlinx.android.synthetic.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerChat;

  /**
   * The layout's root LinearLayout, which the concrete class passes in from slot 0.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View statusBar;

  @Bindable
  protected MessageViewModel mMessageViewModel;

  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerChat, LinearLayout root, SmartRefreshLayout smartRefreshLayout,
      View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerChat = recyclerChat;
    this.root = root;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBar = statusBar;
  }

  /**
   * Implementations must store the value in mMessageViewModel, since getMessageViewModel reads
   * only that field.
   */
  public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);

  @Nullable
  public MessageViewModel getMessageViewModel() {
    return mMessageViewModel;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, and the cast relies on the helper returning this
    // binding type.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
