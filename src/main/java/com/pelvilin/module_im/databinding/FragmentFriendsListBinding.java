/*
 * Declares the typed handle to the friends-list fragment layout together with its single variable,
 * a ContactsViewModel. Five final view fields are fixed by the protected constructor and cannot be
 * swapped afterwards; the variable changes only through the abstract setContactsViewModel and is
 * read back by getContactsViewModel. Static inflate overloads build the tree from
 * R.layout.fragment_friends_list, and bind wraps a tree already built from it; the overloads
 * without a component argument forward DataBindingUtil's default component.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.contacts.vm.ContactsViewModel;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binding for fragment_friends_list: chosen avatars and the search box, "all", the indexed list and
 * the empty view (an include of a plain layout), with the contactsViewModel variable. The raw ids
 * are also read through kotlinx.android.synthetic.
 */
public abstract class FragmentFriendsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chooseRecycler;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IndexableLayout indexableLayout;

  /**
   * Typed View rather than a specific class, so children of the empty state are reached by lookups
   * on this view.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final TextView tvSelectedAll;

  @Bindable
  protected ContactsViewModel mContactsViewModel;

  /**
   * Parameters are in alphabetical field order, which a subclass must follow when passing its
   * mapped views.
   */
  protected FragmentFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chooseRecycler, EditText etSearch, IndexableLayout indexableLayout,
      View layoutEmpty, TextView tvSelectedAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseRecycler = chooseRecycler;
    this.etSearch = etSearch;
    this.indexableLayout = indexableLayout;
    this.layoutEmpty = layoutEmpty;
    this.tvSelectedAll = tvSelectedAll;
  }

  /**
   * Null clears the variable; storing the value and refreshing the views are left to the concrete
   * binding.
   */
  public abstract void setContactsViewModel(@Nullable ContactsViewModel contactsViewModel);

  @Nullable
  public ContactsViewModel getContactsViewModel() {
    return mContactsViewModel;
  }

  /**
   * The default component is looked up on every call, so a component set on DataBindingUtil later
   * applies to later inflations.
   */
  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsListBinding>inflateInternal(inflater, R.layout.fragment_friends_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsListBinding>inflateInternal(inflater, R.layout.fragment_friends_list, null, false, component);
  }

  /**
   * Only a tree inflated from fragment_friends_list can be bound; the layout id passed along
   * identifies it.
   */
  public static FragmentFriendsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFriendsListBinding)bind(component, view, R.layout.fragment_friends_list);
  }
}
