/*
 * Base type for header_query_composite bindings. It exposes the contacts and group RecyclerViews
 * and stores the bound QueryCompositeViewModel in mViewModel. setViewModel is abstract, so the
 * implementation can mark the variable dirty and schedule a rebind, while getViewModel just reads
 * the field. The static factories all end in ViewDataBinding calls keyed by
 * R.layout.header_query_composite and use DataBindingUtil.getDefaultComponent() when no component
 * is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.QueryCompositeViewModel;

/**
 * Binding for header_query_composite: the contact and group matches above the matching chats,
 * with the search's QueryCompositeViewModel as viewModel.
 */
public abstract class HeaderQueryCompositeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerContacts;

  @NonNull
  public final RecyclerView recyclerGroup;

  @Bindable
  protected QueryCompositeViewModel mViewModel;

  protected HeaderQueryCompositeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerContacts, RecyclerView recyclerGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerContacts = recyclerContacts;
    this.recyclerGroup = recyclerGroup;
  }

  /**
   * The implementation stores the model in mViewModel and requests a rebind. A null model makes
   * the next pass pass false for every section.
   */
  public abstract void setViewModel(@Nullable QueryCompositeViewModel viewModel);

  @Nullable
  public QueryCompositeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeaderQueryCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot true adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderQueryCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderQueryCompositeBinding>inflateInternal(inflater, R.layout.header_query_composite, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderQueryCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderQueryCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root must be attached by the caller.
    return ViewDataBinding.<HeaderQueryCompositeBinding>inflateInternal(inflater, R.layout.header_query_composite, null, false, component);
  }

  public static HeaderQueryCompositeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderQueryCompositeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view is the root of an inflated header_query_composite layout.
    return (HeaderQueryCompositeBinding)bind(component, view, R.layout.header_query_composite);
  }
}
