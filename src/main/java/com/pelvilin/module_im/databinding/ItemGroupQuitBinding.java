/*
 * Declares the typed handle for the item_group_quit layout: the public tvTime view, the Contacts
 * field read by the layout's expressions, and static factories. The factories either inflate the
 * layout or attach to a view that is already inflated. Each overload without a component forwards
 * to the one that takes DataBindingUtil's default component. Those overloads end in
 * ViewDataBinding with the item_group_quit layout id.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.contacts.entity.Contacts;

/**
 * Binding for item_group_quit, one member who left the group, backed by a Contacts. tvTime is
 * public: the adapter writes the time the member left.
 */
public abstract class ItemGroupQuitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @Bindable
  protected Contacts mViewModel;

  protected ItemGroupQuitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  /**
   * The implementing class stores the contact, marks it dirty and requests a rebind. The contact
   * is not observed, so edits made inside it show only after another call.
   */
  public abstract void setViewModel(@Nullable Contacts viewModel);

  @Nullable
  public Contacts getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGroupQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupQuitBinding>inflateInternal(inflater, R.layout.item_group_quit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view comes back detached and
    // without layout params from a parent.
    return ViewDataBinding.<ItemGroupQuitBinding>inflateInternal(inflater, R.layout.item_group_quit, null, false, component);
  }

  public static ItemGroupQuitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_group_quit layout.
   */
  @Deprecated
  public static ItemGroupQuitBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the layout id to ViewDataBinding.bind, which uses it to pick the binding for this
    // layout.
    return (ItemGroupQuitBinding)bind(component, view, R.layout.item_group_quit);
  }
}
