/*
 * Binds the person-profile layout. The constructor maps the inflated views into a slot array,
 * passes them to the base binding, and creates six click callbacks, each with a fixed source id.
 * The first executeBindings pass after invalidateAll attaches those callbacks to six label rows
 * and sets the head-picture row's right-icon size. A click reaches _internalCallbackOnClick, which
 * passes the clicked view to whatever lisenter is stored at that moment. The setters,
 * hasPendingBindings and executeBindings share one dirty-flag word, and each of them locks on the
 * binding before touching it.
 */
package com.pelvilin.module_personcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.BR;
import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.common.vm.UserInfoViewModel;
import com.pelvilin.module_personcenter.generated.callback.OnClickListener;

public class ActivityPersonProfileBindingImpl extends ActivityPersonProfileBinding implements com.pelvilin.module_personcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array. mapBindings puts the view with that id
        // at the given index, so cl_mobile lands in slot 7 even though no binding expression uses
        // it. The other rows are found through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_mobile, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a lisenter change and 0x4 marks a full rebind. Starting at -1 keeps every bit
     * set until the constructor's invalidateAll narrows the word to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityPersonProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the root at slot 0, six tagged rows and the id-only cl_mobile row at slot
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPersonProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[6]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[1]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[7]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[2]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[4]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[5]
            , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3]
            );
        // Clears the layout's binding tags once the views are captured. From here on the views are
        // reached through fields.
        this.clDate.setTag(null);
        this.clHeadPic.setTag(null);
        this.clNickname.setTag(null);
        this.clQrcode.setTag(null);
        this.clSex.setTag(null);
        this.clYongliaoNo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 5);
        mCallback37 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.pelvilin.module_personcenter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the one bit executeBindings tests, so the next pass is a complete
                // one.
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
        // Picks the setter by BR id. An id this layout does not declare leaves variableSet false;
        // for example, BR.vm returns false and stores nothing.
        if (BR.lisenter == variableId) {
            setLisenter((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
        }
        else if (BR.personInfo == variableId) {
            setPersonInfo((com.pelvilin.module_personcenter.common.vm.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLisenter(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Lisenter) {
        // The callbacks read mLisenter when a click happens, so a new listener takes effect
        // without rebinding.
        this.mLisenter = Lisenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lisenter);
        super.requestRebind();
    }
    @Override
    public void setPersonInfo(@Nullable com.pelvilin.module_personcenter.common.vm.UserInfoViewModel PersonInfo) {
        // Only stores the view model. executeBindings never reads mPersonInfo, and this setter
        // marks no dirty bit and requests no rebind.
        this.mPersonInfo = PersonInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class receives a local field count of 0, so no observable field is registered
        // and no field change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener lisenter = mLisenter;
        int clHeadPicIvRightSize = 0;

        if ((dirtyFlags & 0x4L) != 0) {
            // read R.dimen.dp_55
            clHeadPicIvRightSize = R.dimen.dp_55;
        }
        // Listeners are attached only on a full rebind. A later setLisenter (bit 0x1) skips this
        // block, because the callbacks look up the current listener at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clDate.setOnClickListener(mCallback37);
            this.clHeadPic.setOnClickListener(mCallback32);
            this.clHeadPic.setIvRightSize(clHeadPicIvRightSize);
            this.clNickname.setOnClickListener(mCallback33);
            this.clQrcode.setOnClickListener(mCallback35);
            this.clSex.setOnClickListener(mCallback36);
            this.clYongliaoNo.setOnClickListener(mCallback34);
        }
    }
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    /**
     * sourceId is the id given to the callback at construction, and callbackArg_0 is the clicked
     * view. mLisenter is read once into a local, so the null check and the call use the same
     * object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lisenter != null
        boolean lisenterJavaLangObjectNull = false;
        // lisenter
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener lisenter = mLisenter;



        // A null listener turns the click into a no-op, and an id outside 1 to 6 matches no case.
        switch(sourceId) {
            case 1: {
                // lisenter != null
                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    lisenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // lisenter != null
                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    lisenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // lisenter != null
                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    lisenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // lisenter != null
                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    lisenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // lisenter != null
                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    lisenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // lisenter != null
                lisenterJavaLangObjectNull = (lisenter) != (null);
                if (lisenterJavaLangObjectNull) {


                    lisenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
