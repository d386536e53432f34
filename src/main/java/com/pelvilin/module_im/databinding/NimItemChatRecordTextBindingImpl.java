/*
 * Binds the layout's single TextView to a TextForwardItem's text and a link-click listener, both
 * handed with the theme color to TextViewBindingAdapter.setUrlLinkText. Each setter records a
 * dirty bit under the object's lock and requests a rebind; executeBindings takes and clears those
 * bits, then runs the adapter when any bit is set. Bit 0x4 stands for the whole layout and is set
 * at construction, so the first pass always binds.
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
 * Writes viewModel.text with its links made clickable.
 */
public class NimItemChatRecordTextBindingImpl extends NimItemChatRecordTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public NimItemChatRecordTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to collect; with no includes or id map, bindings[0] is the
        // root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NimItemChatRecordTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the view is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because the 0x7 mask in
                // executeBindings already covers every bit.
                mDirtyFlags = 0x4L;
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
        if (BR.urlListener == variableId) {
            setUrlListener((com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.entity.forward.TextForwardItem) variable);
        }
        else {
            // Unknown ids are refused with false, so the caller can tell this binding does not
            // take that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUrlListener(@Nullable com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener UrlListener) {
        this.mUrlListener = UrlListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.urlListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.chat.entity.forward.TextForwardItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before binding, so a setter called during the pass sets new
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.utils.HyperLinkHelper.UrlLinkSpan.OnClickListener urlListener = mUrlListener;
        com.pelvilin.module_im.chat.entity.forward.TextForwardItem viewModel = mViewModel;
        java.lang.String viewModelText = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null viewModel leaves the text null, and the adapter is still called with it.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The theme color is looked up from the view's resources on every pass.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.setUrlLinkText(this.mboundView0, viewModelText, getColorFromResource(mboundView0, R.color.color_theme), urlListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): urlListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
