/*
 * Concrete binding for the group red-pocket layout: it maps the root LinearLayout and the two
 * id-tagged child views into the base fields and keeps a single dirty flag. No view expressions
 * read the view model, so binding only clears that flag and no observable fields are tracked.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ActivitySendRedpocketGroupBindingImpl extends ActivitySendRedpocketGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 of the bindings array is the root view, so the tab strip and the pager are assigned
    // slots 1 and 2 to match the constructor casts.
    sViewsWithIds.put(R.id.st, 1);
    sViewsWithIds.put(R.id.vp, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts nonzero so hasPendingBindings reports true even before invalidateAll runs in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public ActivitySendRedpocketGroupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for three slots, the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySendRedpocketGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are ever registered, so onFieldChange never
    // receives an event it must act on.
    super(bindingComponent, root, 0
        , (SmartTabLayout) bindings[1]
        , (ViewPager) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((RedPocketViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable RedPocketViewModel Vm) {
    // Only stores the model without flagging or rebinding, since executeBindings writes nothing
    // that depends on it.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass, which makes hasPendingBindings false
      // afterward.
      mDirtyFlags = 0;
    }
  }
}
