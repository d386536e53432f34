/*
 * Connects the small change screen's layout to an OnBindClickListener. The constructor finds
 * eleven views, creates one click callback per clickable view with source ids 1 to 7, and requests
 * the first pass. executeBindings attaches those callbacks once flag 0x2 is set. Each click then
 * enters _internalCallbackOnClick, which reads the current listener and passes it the clicked
 * view. setListener only stores the listener and marks flag 0x1, because the listener is looked up
 * at click time rather than bound.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvilin.module_personcenter.BR;
import com.pelvilin.module_personcenter.R;

/**
 * Binds activity_small_change: the recharge and withdraw buttons and the five rows report their
 * clicks to the OnBindClickListener, which tells them apart by id; the title bar, the balance and
 * the agreement text are found by id.
 */
public class ActivitySmallChangeBindingImpl extends ActivitySmallChangeBinding implements com.pelvilin.module_personcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views without click handling are listed, at slots 8 to 10. The seven
        // clickable views take slots 1 to 7 and are found by their binding tags instead of by id.
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivitySmallChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slot 0 for the root, slots 1 to 7 for the clickable views and slots 8
        // to 10 for the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySmallChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in field-name order, so the slots go 3, 6, 5, 4, 7, 1, 2,
        // 8, 9, 10. For example, clBill is slot 3 and llRecharge is slot 1.
        super(bindingComponent, root, 0
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[4]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelvilin.app.uiframework.toolbar.CommonTitleBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The seven clickable views lose the binding tags that mapBindings used to find them, once
        // they are stored in the fields.
        this.clBill.setTag(null);
        this.clMyBankCard.setTag(null);
        this.clRealName.setTag(null);
        this.clRedBags.setTag(null);
        this.clSafeSetting.setTag(null);
        this.llRecharge.setTag(null);
        this.llWithdrawal.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, not the listener bit 0x1. executeBindings tests 0x2 alone,
                // so this value is enough to attach all seven callbacks.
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
        // Only BR.listener is known. Any other id leaves variableSet false, so the caller learns
        // the variable does not belong to this layout.
        if (BR.listener == variableId) {
            setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
        // The listener is stored before the flag and the notification, so anything reacting to
        // them reads the new value.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change callbacks added to this binding learn that the listener changed.
        notifyPropertyChanged(BR.listener);
        // This sets off a pass even though executeBindings acts only on 0x2. Clicks read mListener
        // when they happen, so a new listener takes effect at the next click with no rebinding.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

        // 0x2 is set only by invalidateAll and by the all-ones start, so the callbacks are
        // attached on the first pass and after each invalidateAll. A pass marked only by
        // setListener, 0x1, leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.clBill.setOnClickListener(mCallback14);
            // The slot order and the callback numbers do not match: clMyBankCard gets mCallback17,
            // which is source id 6.
            this.clMyBankCard.setOnClickListener(mCallback17);
            this.clRealName.setOnClickListener(mCallback16);
            this.clRedBags.setOnClickListener(mCallback15);
            this.clSafeSetting.setOnClickListener(mCallback18);
            // The recharge button gets mCallback12, id 1, and withdrawal gets mCallback13, id 2.
            // Together with the lines above, ids 3 to 7 are bill, red bags, real name, bank card
            // and safe setting.
            this.llRecharge.setOnClickListener(mCallback12);
            this.llWithdrawal.setOnClickListener(mCallback13);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id names which view was clicked, but every case does the same thing and
        // passes only the view. The listener has to tell the views apart from callbackArg_0
        // itself.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set, the click is dropped silently instead of failing.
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

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Withdrawal, id 2, goes the same way as recharge: a null listener means the
                    // click is ignored.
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

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Bill, id 3, passes on the clicked row view, so the listener gets the
                    // CommonLableLayout rather than a child inside it.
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

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Red bags, id 4, reads mListener afresh, so a listener changed between clicks
                    // is used straight away.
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

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Real name, id 5, follows the same null check as every other case.
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Bank card, id 6, sends its view to the same onClick as every other row.
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Safe setting, id 7, is the last case. An id outside 1 to 7 matches no case
                    // and does nothing.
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
