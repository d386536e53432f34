/*
 * Implements the delete-contacts dialog binding by locating its views once at construction and
 * keeping only a dirty-flag word, because the layout has nothing to evaluate. The public
 * constructor maps the view tree into a four-slot array whose indexes come from sViewsWithIds, and
 * the private one hands those slots to the superclass fields.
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
 * Binds dialog_bottom_delete_contacts. It has no variables and no expressions: the views with ids are
 * only found by id.
 */
public class DialogBottomDeleteContactsBindingImpl extends DialogBottomDeleteContactsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout; slots 1 to 3 are assigned here, and these indexes must
    // agree with the casts in the private constructor or a view lands in the wrong field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tip, 1);
    sViewsWithIds.put(R.id.tv_delete, 2);
    sViewsWithIds.put(R.id.txt_dialog_choice_cancel, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogBottomDeleteContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogBottomDeleteContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (tv_delete) goes first because the superclass parameter order is tvDelete, tvTip,
    // txtDialogChoiceCancel; 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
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
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and zeroing the flags under the lock is the whole effect, after which
    // hasPendingBindings reports false until the next invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
