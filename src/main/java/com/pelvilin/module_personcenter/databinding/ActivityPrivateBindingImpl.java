/*
 * Connects the activity_private layout to its base binding without any binding expressions. The
 * constructor finds eight views by id, passes them to the base class and marks the binding dirty.
 * executeBindings only clears that mark, so hasPendingBindings is true from construction until the
 * first pass and false after it.
 */
package com.pelvilin.module_personcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.ielse.view.SwitchView;

import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityPrivateBindingImpl extends ActivityPrivateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view is found by id, and the number is its slot in the bindings array. For example,
        // cl_blacklist goes to slot 8 and becomes the first constructor argument, clBlacklist,
        // while sv_mobile at slot 1 becomes svMobile.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_mobile, 1);
        sViewsWithIds.put(R.id.line_bottom, 2);
        sViewsWithIds.put(R.id.sv_yongliao_no, 3);
        sViewsWithIds.put(R.id.sv_group_chat, 4);
        sViewsWithIds.put(R.id.sv_qrcode, 5);
        sViewsWithIds.put(R.id.sv_card, 6);
        sViewsWithIds.put(R.id.sv_need_check, 7);
        sViewsWithIds.put(R.id.cl_blacklist, 8);
    }
    // views
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 holds the SmartRefreshLayout root at slot 0 plus the eight id-mapped views at
        // slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (ch.ielse.view.SwitchView) bindings[6]
            , (ch.ielse.view.SwitchView) bindings[4]
            , (ch.ielse.view.SwitchView) bindings[1]
            , (ch.ielse.view.SwitchView) bindings[7]
            , (ch.ielse.view.SwitchView) bindings[5]
            , (ch.ielse.view.SwitchView) bindings[3]
            );
        this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means a full pass is pending.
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
        // No observable field is registered, because the base receives a local field count of 0,
        // so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the pending flag, under the same lock
        // that hasPendingBindings uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
