/*
 * Declares the typed handle to the contacts fragment layout: an IndexableLayout list, the outer
 * LinearLayout exposed as root, a statusBar view, and the contactsViewModel variable of type
 * ContactsViewModel. The variable is set through the abstract setContactsViewModel and read back
 * through getContactsViewModel. The inflate and bind overloads create instances from
 * R.layout.fragment_contacts, forwarding DataBindingUtil's default component where none is given.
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

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.contacts.vm.ContactsViewModel;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binding for fragment_contacts: the status bar spacer, the indexed contact list (the toolbar is
 * added by the code as the root's child 1), and the contactsViewModel variable. The raw ids are
 * also read through kotlinx.android.synthetic.
 */
public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final IndexableLayout indexableLayout;

  /**
   * The field root holds the layout's outer LinearLayout; it is separate from
   * ViewDataBinding.getRoot(), which returns the View passed as _root.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so changes to it use View methods only.
   */
  @NonNull
  public final View statusBar;

  @Bindable
  protected ContactsViewModel mContactsViewModel;

  /**
   * Two roots arrive here: _root goes to ViewDataBinding, while root is stored in the field of
   * that name.
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexableLayout indexableLayout, LinearLayout root, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexableLayout = indexableLayout;
    this.root = root;
    this.statusBar = statusBar;
  }

  /**
   * Accepts null; how the value is stored and when the views update is up to the concrete
   * subclass.
   */
  public abstract void setContactsViewModel(@Nullable ContactsViewModel contactsViewModel);

  @Nullable
  public ContactsViewModel getContactsViewModel() {
    return mContactsViewModel;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout_ attributes on the outer LinearLayout have no parent to
   * apply them until the view is added somewhere.
   */
  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }

  public static FragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
  }
}
