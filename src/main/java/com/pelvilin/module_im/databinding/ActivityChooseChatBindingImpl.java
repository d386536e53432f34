/*
 * Wraps activity_choose_chat and sets the search bar's hint whenever a full rebind runs; the list
 * is only looked up by id. The search bar is in slot 1 but not in the id table, so mapBindings
 * finds it by its binding tag. The constructor clears that tag, and only the dirty flags change
 * afterwards.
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
 * Binds activity_choose_chat: the search bar gets its fixed hint; the list is found by id.
 */
public class ActivityChooseChatBindingImpl extends ActivityChooseChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the recycler is found by id, in slot 2. Slot 1 goes to the tagged search bar, so with
    // the root there are 3 slots.
    sViewsWithIds.put(R.id.recycler, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * All bits set until invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChooseChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityChooseChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order puts recycler from slot 2 ahead of searchBar from slot 1.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.pelvilin.app.uiframework.widget.SearchFullTitleBarView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the search bar's binding tag once the view has been found through it.
    this.searchBar.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // 0x1 is set only by invalidateAll, so the hint is written once after construction and again
    // after any later invalidateAll, never on other rebinds.
    if ((dirtyFlags & 0x1L) != 0) {
      this.searchBar.setHint("搜索");
    }
  }
}
