/*
 * Concrete binding for the group red packet form: it maps nine ids to array slots, casts each slot
 * into the base fields, and keeps a dirty-flag word with one bit, 0x1, set only by invalidateAll.
 * setVariable stores nothing, onFieldChange tracks nothing, and executeBindings only takes and
 * clears the flags.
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
 * Binds fragment_send_redpocket_group. It has no variables and no expressions: the views with ids are
 * only found by id.
 */
public class FragmentSendRedpocketGroupBindingImpl extends FragmentSendRedpocketGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids fill slots 1 to 9 and slot 0 is the root, hence the array size 10 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.tv_money_type, 1);
    sViewsWithIds.put(R.id.et_amount, 2);
    sViewsWithIds.put(R.id.et_redpocket_count, 3);
    sViewsWithIds.put(R.id.tv_group_members, 4);
    sViewsWithIds.put(R.id.et_remark, 5);
    sViewsWithIds.put(R.id.ll_select_member, 6);
    sViewsWithIds.put(R.id.tv_selected_member, 7);
    sViewsWithIds.put(R.id.tv_income_amount, 8);
    sViewsWithIds.put(R.id.tv_send, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSendRedpocketGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSendRedpocketGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the base constructor's parameter order: slot 2 (et_amount) comes
    // first and slot 1 (tv_money_type) seventh. A layout view of another type fails its cast.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout put on the root for mapBindings, then setRootTag links this
    // binding to the root view.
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
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing under the lock makes hasPendingBindings false until invalidateAll sets 0x1 again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
