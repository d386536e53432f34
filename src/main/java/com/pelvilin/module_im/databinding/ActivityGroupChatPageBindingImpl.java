/*
 * Concrete binding for the group chat page. The constructor collects the layout's views into an
 * array, hands them to the base class and schedules one binding pass. That pass disables the title
 * bar and sets its hint to the group name input string. No variables or observable fields exist,
 * so the single dirty bit raised by invalidateAll is the only trigger for work.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;

public class ActivityGroupChatPageBindingImpl extends ActivityGroupChatPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id, with their slot in the bindings array: tab strip in slot 2, pager in slot
   * 3. Slots 0 and 1, the root and the title bar, come from binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  public ActivityGroupChatPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityGroupChatPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
        , (com.pelvilin.app.uiframework.widget.SearchFullTitleBarView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    // Drops the tags that located these two views once they are held in fields.
    this.root.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses, so setting it marks everything for
        // rebinding.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock keeps any flag raised during the work below
      // for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // Runs only when bit 0x1 was set, for example after construction or an invalidateAll call.
        this.titleBar.setEnable(false);
        this.titleBar.setHint(titleBar.getResources().getString(R.string.txt_input_group_name));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
