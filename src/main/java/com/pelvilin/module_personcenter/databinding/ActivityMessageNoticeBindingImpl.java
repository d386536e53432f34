/*
 * Builds the activity_message_notice binding from an inflated tree and accepts its one variable by
 * id. mapBindings fills five slots (the root and four switches), and the constructor maps them
 * onto the parent's switch fields. The dirty flags use two bits, as the mapping at the end lists.
 * invalidateAll sets only bit 1, and executeBindings clears whatever is set. setVariable routes
 * BR.settingViewModel to setSettingViewModel and reports any other id as not set.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_personcenter.BR;
import com.pelvilin.module_personcenter.R;

/**
 * Binds activity_message_notice. settingViewModel is only stored; the switches are found by id.
 */
public class ActivityMessageNoticeBindingImpl extends ActivityMessageNoticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow the switches' order in the layout: new message, close, audio, shock.
        sViewsWithIds.put(R.id.sv_new_message, 1);
        sViewsWithIds.put(R.id.sv_close, 2);
        sViewsWithIds.put(R.id.sv_audio, 3);
        sViewsWithIds.put(R.id.sv_shock, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = the root plus the four switch ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the parent's order is audio, close, new message, shock, so slots 3, 2,
        // 1, 4 are passed in that order.
        super(bindingComponent, root, 0
            , (ch.ielse.view.SwitchView) bindings[3]
            , (ch.ielse.view.SwitchView) bindings[2]
            , (ch.ielse.view.SwitchView) bindings[1]
            , (ch.ielse.view.SwitchView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared now that the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the null flag; bit 0 belongs to settingViewModel and is not set
                // here.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings on a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 0 left from the initial all-ones value, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR holds the ids of bindable variables; only settingViewModel's id is accepted here.
        if (BR.settingViewModel == variableId) {
            // The cast throws if a non-null value of another type is passed with this id.
            setSettingViewModel((com.pelvilin.module_personcenter.setting.vm.SettingViewModel) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingViewModel(@Nullable com.pelvilin.module_personcenter.setting.vm.SettingViewModel SettingViewModel) {
        // Only the field changes: no dirty bit is set and no rebind is requested.
        this.mSettingViewModel = SettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero under the lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
