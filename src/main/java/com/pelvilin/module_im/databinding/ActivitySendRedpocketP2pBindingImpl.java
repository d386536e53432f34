/*
 * Concrete two-way binding for the one-to-one red-pocket form. executeBindings pushes the view
 * model's amount and remark ObservableFields into the two EditTexts, while two inverse listeners
 * copy user edits back into those fields. A bit field records what changed: 0x1 amount field, 0x2
 * remark field, 0x4 view model replaced, 0x8 full invalidation. Each flag is set under the
 * instance lock, and executeBindings reads and clears it in one step, then refreshes only the
 * views whose masks overlap it.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel;

public class ActivitySendRedpocketP2pBindingImpl extends ActivitySendRedpocketP2pBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the id-only views are listed here; slots 1 and 2 hold the bound EditTexts, which the
    // constructor casts from the same array.
    sViewsWithIds.put(R.id.tv_income_amount, 3);
    sViewsWithIds.put(R.id.tv_send, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Runs on each text change of the amount input and writes its current string into the view
   * model's amount field; the edit is dropped if no view model or field is present.
   */
  private InverseBindingListener etAmountandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.redPocketAmount.get()
      //         is vm.redPocketAmount.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etAmount);
      // localize variables for thread safety
      boolean vmJavaLangObjectNull = false;
      // Reads mVm into a local once, so a concurrent setVm cannot swap the model between the null
      // check and the write.
      ObservableField<String> vmRedPocketAmount = null;
      RedPocketViewModel vm = mVm;
      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {
        vmRedPocketAmount = vm.getRedPocketAmount();

        vmJavaLangObjectNull = (vmRedPocketAmount) != (null);
        if (vmJavaLangObjectNull) {
          vmRedPocketAmount.set((String) callbackArg_0);
        }
      }
    }
  };
  /**
   * Mirrors the amount listener for the title input, writing into the remark field under the same
   * null guards.
   */
  private InverseBindingListener etTitleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.redPocketRemark.get()
      //         is vm.redPocketRemark.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etTitle);
      // localize variables for thread safety
      boolean vmJavaLangObjectNull = false;
      RedPocketViewModel vm = mVm;
      boolean vmRedPocketRemarkJavaLangObjectNull = false;
      ObservableField<String> vmRedPocketRemark = null;

      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {
        vmRedPocketRemark = vm.getRedPocketRemark();

        vmRedPocketRemarkJavaLangObjectNull = (vmRedPocketRemark) != (null);
        if (vmRedPocketRemarkJavaLangObjectNull) {
          vmRedPocketRemark.set((String) callbackArg_0);
        }
      }
    }
  };
  /**
   * Nonzero from the start, so a pending rebind is reported before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivitySendRedpocketP2pBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, the two bound inputs at 1 and 2, and the two id-only views at 3
    // and 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySendRedpocketP2pBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields give observable slots 0 and 1, later filled by updateRegistration with the
    // amount and remark fields.
    super(bindingComponent, root, 2
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the binding tags on the bound views once they have been located.
    this.etAmount.setTag(null);
    this.etTitle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, and both refresh masks include it, so the first pass reads both fields
        // and also attaches the text watchers.
        mDirtyFlags = 0x8L;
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
    this.mVm = Vm;
    synchronized(this) {
      // ORs in 0x4 so any pending field flags are kept; 0x4 overlaps both 0xd and 0xe, so
      // replacing the model refreshes both inputs.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls in executeBindings: 0 for amount, 1 for
    // remark.
    switch (localFieldId) {
      case 0 :
        return onChangeVmRedPocketAmount((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeVmRedPocketRemark((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmRedPocketAmount(ObservableField<String> VmRedPocketAmount, int fieldId) {
    // A change to the whole field marks it dirty; a return of true tells the framework to schedule
    // a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmRedPocketRemark(ObservableField<String> VmRedPocketRemark, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a change arriving during this pass sets
    // fresh flags and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmRedPocketAmountGet = null;
    ObservableField<String> vmRedPocketAmount = null;
    String vmRedPocketRemarkGet = null;
    ObservableField<String> vmRedPocketRemark = null;
    RedPocketViewModel vm = mVm;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x1, 0x4 and 0x8; for example, a remark-only change sets 0x2, and 0x2 & 0xd is 0,
        // so the amount is neither reread nor reset.
        if ((dirtyFlags & 0xdL) != 0) {

            if (vm != null) {
              // read vm.redPocketAmount
              vmRedPocketAmount = vm.getRedPocketAmount();
            }
            // Runs even when the field is null, which drops the listener on a previous field so
            // that field's changes stop marking this binding dirty.
            updateRegistration(0, vmRedPocketAmount);

            if (vmRedPocketAmount != null) {
              // read vm.redPocketAmount.get()
              vmRedPocketAmountGet = vmRedPocketAmount.get();
            }
        }
        // 0xe is 0x2, 0x4 and 0x8; an amount-only change sets 0x1, and 0x1 & 0xe is 0, so the
        // remark is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            if (vm != null) {
              // read vm.redPocketRemark
              vmRedPocketRemark = vm.getRedPocketRemark();
            }
            updateRegistration(1, vmRedPocketRemark);

            if (vmRedPocketRemark != null) {
              // read vm.redPocketRemark.get()
              vmRedPocketRemarkGet = vmRedPocketRemark.get();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A null model or field yields null text. The adapter leaves the view alone when its content
      // already equals the new value, so a value just written by the inverse listener does not
      // reset the cursor.
      TextViewBindingAdapter.setText(this.etAmount, vmRedPocketAmountGet);
    }
    // Watchers are attached only on full invalidation, which follows construction, so a later
    // setVm or field change does not add them again.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etAmount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etTitleandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.etTitle, vmRedPocketRemarkGet);
    }
  }
}
