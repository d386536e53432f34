/*
 * Wraps the inflated activity_withdrawal views in a binding. mapBindings fills a seven-slot array:
 * the root LinearLayout goes into slot 0 and the six views listed in sViewsWithIds into slots 1 to
 * 6. The constructor passes those slots in the parent's name order and then schedules a pass.
 * setVariable sends BR.vm on to setVm, which only stores the model, because no expression reads
 * it. executeBindings only clears the dirty flags.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_personcenter.BR;
import com.pelvilin.module_personcenter.R;

/**
 * Binds activity_withdrawal. vm is only stored; every view is found by id.
 */
public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array slots in layout order, starting at 1 because the root takes slot
        // 0.
        sViewsWithIds.put(R.id.cl_input_money, 1);
        sViewsWithIds.put(R.id.tv_can_withdrawal_money, 2);
        sViewsWithIds.put(R.id.tv_all_withdrawal, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
        sViewsWithIds.put(R.id.tv_rule, 5);
        sViewsWithIds.put(R.id.tv_question, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. clInputMoney comes from slot 1,
        // tvAllWithdrawal from 3, tvCanWithdrawalMoney from 2, tvQuestion from 6, tvRule from 5
        // and tvSure from 4.
        super(bindingComponent, root, 0
            , (com.pelvilin.app.uiframework.widget.CommonEditLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) stands for the layout and bit 0 for vm; invalidateAll sets only the
                // layout bit.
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
        // BR.vm is the only id this binding accepts.
        if (BR.vm == variableId) {
            setVm((com.pelvilin.module_personcenter.wallet.vm.WalletViewModel) variable);
        }
        else {
            // Any other id is refused with false, and the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvilin.module_personcenter.wallet.vm.WalletViewModel Vm) {
        // The model is only stored: no dirty bit is set and no rebind is requested, because no
        // expression uses it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock keeps a concurrent invalidateAll from
            // being lost; with no expressions, this is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
