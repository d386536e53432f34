/*
 * Exposes the search field, clear icon, list and refresh container of the activity_colloction_chat
 * layout as typed fields, and creates or attaches the binding for that layout. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal with the layout id, and bind casts the result of
 * ViewDataBinding.bind in the same way. The views reach the fields only through the protected
 * constructor, which the concrete subclass calls once it has located them.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_colloction_chat: the favourites, with a search box above the list. No
 * variables.
 */
public abstract class ActivityColloctionChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sm;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; it is the number of observable fields
   * the subclass tracks.
   */
  protected ActivityColloctionChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClear, RecyclerView rv,
      SmartRefreshLayout sm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rv = rv;
    this.sm = sm;
  }

  @NonNull
  public static ActivityColloctionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColloctionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityColloctionChatBinding>inflateInternal(inflater, R.layout.activity_colloction_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColloctionChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColloctionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityColloctionChatBinding>inflateInternal(inflater, R.layout.activity_colloction_chat, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_colloction_chat layout, since the result is
   * cast to this type.
   */
  public static ActivityColloctionChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColloctionChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityColloctionChatBinding)bind(component, view, R.layout.activity_colloction_chat);
  }
}
