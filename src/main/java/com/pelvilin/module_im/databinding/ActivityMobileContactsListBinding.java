/*
 * Holds typed references to the mobile-contacts screen's views: the search box, its container, a
 * hint row, an IndexableLayout list and the root LinearLayout. The static inflate and bind methods
 * create or attach a binding for the activity_mobile_contacts_list layout through ViewDataBinding.
 * The subclass fills the final fields through the protected constructor. The layout declares no
 * variables.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class ActivityMobileContactsListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * A list from the indexablerv library that is exposed so the screen can set its adapter and
   * index directly.
   */
  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final LinearLayout llHint;

  /**
   * The layout's top-level LinearLayout; this field differs from the ViewGroup root parameters of
   * the inflate methods.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout search;

  /**
   * The fields are final and set only through this constructor by the subclass.
   */
  protected ActivityMobileContactsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, IndexableLayout indexableLayout,
      LinearLayout llHint, LinearLayout root, LinearLayout search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.indexableLayout = indexableLayout;
    this.llHint = llHint;
    this.root = root;
    this.search = search;
  }

  @NonNull
  public static ActivityMobileContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMobileContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding class inflateInternal creates.
    return ViewDataBinding.<ActivityMobileContactsListBinding>inflateInternal(inflater, R.layout.activity_mobile_contacts_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMobileContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityMobileContactsListBinding>inflateInternal(inflater, R.layout.activity_mobile_contacts_list, null, false, component);
  }

  public static ActivityMobileContactsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMobileContactsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_mobile_contacts_list; the result is cast to this type.
    return (ActivityMobileContactsListBinding)bind(component, view, R.layout.activity_mobile_contacts_list);
  }
}
