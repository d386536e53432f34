/*
 * Finds the five id'd views of the friends list layout once, hands them to the base binding, and
 * keeps one dirty-flag word for the contactsViewModel variable. Bit 0x1 marks a new view model and
 * bit 0x2 a full invalidation. Both setters set a bit and ask for a rebind, and executeBindings
 * takes and clears the word under the same lock.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

/**
 * Binds fragment_friends_list. The contactsViewModel variable is kept but no expression reads it; the views with
 * ids are only found by id.
 */
public class FragmentFriendsListBindingImpl extends FragmentFriendsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
    // size passed below is 6, one more than the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chooseRecycler, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tv_selected_all, 3);
    sViewsWithIds.put(R.id.indexableLayout, 4);
    sViewsWithIds.put(R.id.layout_empty, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFriendsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentFriendsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the base constructor in its parameter order, not slot order: slot 4 comes before
    // 5 and 3. A view of another type in the layout fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (me.yokeyword.indexablerv.IndexableLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the contactsViewModel id is accepted and any other id returns false. A value of the
    // wrong type throws ClassCastException in the cast.
    if (BR.contactsViewModel == variableId) {
      setContactsViewModel((com.pelvilin.module_im.contacts.vm.ContactsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContactsViewModel(@Nullable com.pelvilin.module_im.contacts.vm.ContactsViewModel ContactsViewModel) {
    this.mContactsViewModel = ContactsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.contactsViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a change that arrives during
      // binding sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelvilin.module_im.contacts.vm.ContactsViewModel contactsViewModel = mContactsViewModel;

  }
}
