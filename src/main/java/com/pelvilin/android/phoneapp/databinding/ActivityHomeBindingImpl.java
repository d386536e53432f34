/*
 * Concrete binding that the module mapper creates for activity_home. Its constructor lets
 * mapBindings collect the root and the nine views with ids into a slot array, then passes the
 * typed slots to the abstract parent. It then stores the binding on the root and queues a first
 * pass. The layout has no variables or expressions, so the dirty flag is the only state, and a
 * pass just clears it.
 */
package com.pelvilin.android.phoneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.android.phoneapp.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot index; slot 0 is kept for the root, which has no id here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_container, 1);
        sViewsWithIds.put(R.id.tab_message, 2);
        sViewsWithIds.put(R.id.tv_tab_message, 3);
        sViewsWithIds.put(R.id.badge_message, 4);
        sViewsWithIds.put(R.id.tab_contacts, 5);
        sViewsWithIds.put(R.id.tv_tab_contacts, 6);
        sViewsWithIds.put(R.id.badge_contacts, 7);
        sViewsWithIds.put(R.id.tab_me, 8);
        sViewsWithIds.put(R.id.tv_tab_me, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots hold the root plus nine views with ids; mapBindings fills each slot by walking
        // the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order; for example, badgeContacts
        // comes from slot 7 because badge_contacts was registered seventh.
        super(bindingComponent, root, 0
            , (com.pelvilin.app.uiframework.widget.BadgeView) bindings[7]
            , (com.pelvilin.app.uiframework.widget.BadgeView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that the mapper checked; setRootTag then keeps this binding on the
        // root, so later lookups find it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so an outside change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
