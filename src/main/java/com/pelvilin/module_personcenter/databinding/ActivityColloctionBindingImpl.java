/*
 * Wires the share and delete buttons of activity_colloction to an OnBindClickListener set at run
 * time. The constructor builds two click callbacks, with ids 1 and 2, and the first
 * executeBindings attaches them to flShare and flDelete. Each click comes back to
 * _internalCallbackOnClick, which reads mListener at that moment and passes it the clicked view.
 * Because of that, changing the listener needs no re-attaching. The dirty flags mark only a
 * listener change (0x1) or a full rebind (0x2).
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_personcenter.BR;
import com.pelvilin.module_personcenter.R;

/**
 * Binds activity_colloction: fl_share and fl_delete report their clicks to the OnBindClickListener,
 * which tells them apart by id; the other views are found by id.
 */
public class ActivityColloctionBindingImpl extends ActivityColloctionBinding implements com.pelvilin.module_personcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only five views are found by id here. fl_share (slot 1), fl_delete (slot 2) and the root
        // (slot 0) carry click expressions and are located by their binding tags instead.
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.sm, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 (id 1) serves flShare and mCallback2 (id 2) serves flDelete. Both are final and
     * built in the constructor, before invalidateAll, so they exist when executeBindings attaches
     * them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityColloctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, fl_share, fl_delete and the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityColloctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Clears the tags that located flDelete and flShare, freeing the views' own tag.
        this.flDelete.setTag(null);
        this.flShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id passed back to _internalCallbackOnClick, which
        // picks its switch case by it. this is the Listener that this class implements.
        mCallback2 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 2);
        // Sets mDirtyFlags to 0x2, so the first executeBindings attaches both callbacks even if no
        // listener has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and it is the only bit that executeBindings acts
                // on.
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
        // Only BR.listener is taken, and any other id returns false. A non-null value that is not
        // an OnBindClickListener throws ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        // Stores the listener before flagging and notifying, so observers and the rebind read the
        // new value.
        this.mListener = Listener;
        synchronized(this) {
            // ORs in 0x1 without clearing 0x2. Right after construction, for example, the flags go
            // from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the listener property changed.
        notifyPropertyChanged(BR.listener);
        // If only 0x1 is set, the rebind re-attaches nothing. None is needed, since the callbacks
        // read mListener on each click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

        // Trace: flags of 0x3 after construction and setListener give 0x3 & 0x2 = 0x2, so both
        // callbacks are attached. A later setListener leaves 0x1, and 0x1 & 0x2 = 0, so the views
        // keep the callbacks they already have.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.flDelete.setOnClickListener(mCallback2);
            this.flShare.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback when it was created: 1 for flShare and 2 for
        // flDelete. Both cases call the same listener.onClick with the clicked view, so the
        // listener tells them apart by that view. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // Reads mListener once into a local, so the null check and the call use the same
                // object even if setListener runs in between.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // With no listener set, the click is dropped silently.
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // Same null guard as case 1, so a delete click before setListener is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
