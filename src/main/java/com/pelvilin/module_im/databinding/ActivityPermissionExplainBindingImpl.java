/*
 * Maps the six views of the permission-explanation layout and routes clicks on its five rows to
 * the single bindable listener. The constructor fills a six-slot array with mapBindings, passes
 * the rows to the base class, builds one callback per row numbered 1 to 5, and calls
 * invalidateAll. Pending work is kept as bits in mDirtyFlags, guarded by synchronizing on this
 * binding. Bit 0x4 stands for a full rebind and is the only bit that makes executeBindings attach
 * the click listeners. Callbacks read mListener when a click happens, so a later setListener takes
 * effect without reattaching anything.
 */
package com.pelvilin.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_im.BR;

public class ActivityPermissionExplainBindingImpl extends ActivityPermissionExplainBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor an id-to-slot table is supplied, so mapBindings fills the
        // slots only from views the layout itself marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listener
    private final android.view.View.OnClickListener mCallback85;
    // listener
    private final android.view.View.OnClickListener mCallback86;
    // listener
    private final android.view.View.OnClickListener mCallback83;
    // listener
    private final android.view.View.OnClickListener mCallback84;
    // listener
    private final android.view.View.OnClickListener mCallback82;

    /**
     * The 6 is the slot count: slot 0 is the root LinearLayout and slots 1 to 5 are the rows.
     */
    public ActivityPermissionExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parameter list: 3 goes to cllApprove, 1 to cllInvite, 4
        // to cllNoActive, 5 to cllQuickGroup and 2 to cllRemove. The 0 means no observable local
        // fields, which matches onFieldChange having nothing to watch.
        super(bindingComponent, root, 0
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[1]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[4]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[2]
            );
        this.cllApprove.setTag(null);
        this.cllInvite.setTag(null);
        this.cllNoActive.setTag(null);
        this.cllQuickGroup.setTag(null);
        this.cllRemove.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind call on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback85 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
        mCallback86 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 5);
        mCallback83 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
        mCallback84 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
        mCallback82 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bit is dropped. 0x4 alone suffices
                // because it makes executeBindings redo everything it binds.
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
        // Returns true only for the listener and viewModel ids; any other id changes nothing and
        // returns false. A value of the wrong type fails in the cast.
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.chat.vm.GroupManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: after the first pass mDirtyFlags is 0, and this sets it to 0x1. The next
            // executeBindings sees 0x1 & 0x4 == 0 and reattaches nothing; the existing callbacks
            // pick up the new listener on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.GroupManagerViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during the pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

        // True on the first pass after construction or invalidateAll. The callback objects never
        // change afterwards, so attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cllApprove.setOnClickListener(mCallback84);
            this.cllInvite.setOnClickListener(mCallback82);
            this.cllNoActive.setOnClickListener(mCallback85);
            this.cllQuickGroup.setOnClickListener(mCallback86);
            this.cllRemove.setOnClickListener(mCallback83);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five cases do the same thing: read mListener once into a local, so it cannot turn
        // null between the check and the call, then forward the clicked view. With no listener the
        // click is ignored. The listener tells the rows apart by the view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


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
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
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
        flag 2 (0x4L): null
    flag mapping end*/
}
