/*
 * Pushes two inputs into the ChatKeyGridView of the "more" panel: the click listener as given, and
 * the int held in viewModel.chatType. chatType is an ObservableInt registered as local field 0, so
 * when it changes, bit 0x1 is set and a rebind follows without another setViewModel call.
 * setListener sets 0x2, setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings then
 * updates only the grid properties whose bits are set.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;

/**
 * Hands the chat type to the key grid, which picks its keys from it, and the key listener.
 */
public class LayoutMessageOtherBindingImpl extends LayoutMessageOtherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The root and the grid are found by their binding tags in
        // slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.pelvilin.module_im.leancloud.view.ChatKeyGridView mboundView1;

    public LayoutMessageOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMessageOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable fields, matching the single chatType registration in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelvilin.module_im.leancloud.view.ChatKeyGridView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It falls inside both the 0xa and the 0xd masks,
                // so both grid properties are rewritten.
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
        if (BR.listener == variableId) {
            setListener((com.pelvilin.module_im.leancloud.help.ChatKeyClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.pelvilin.module_im.leancloud.help.ChatKeyClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever the chatType observable attached by
                // updateRegistration(0, ...), and the cast relies on that.
                return onChangeViewModelChatType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChatType(androidx.databinding.ObservableInt ViewModelChatType, int fieldId) {
        // Only BR._all, the id sent for a whole-value change such as ObservableInt.set, marks the
        // chat type dirty. Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvilin.module_im.leancloud.help.ChatKeyClickListener listener = mListener;
        com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelChatType = null;
        int viewModelChatTypeGet = 0;

        // 0xd = chatType | viewModel | all
        if ((dirtyFlags & 0xdL) != 0) {

                // Any of the chatType, viewModel or full-invalidate bits causes a re-read. With no
                // view model, viewModelChatType stays null and the grid gets type 0.
                if (viewModel != null) {
                    // read viewModel.chatType
                    viewModelChatType = viewModel.getChatType();
                }
                // Runs even when the observable is null, which removes the listener from a
                // chatType watched earlier. A replaced view model therefore stops triggering
                // rebinds through its old field.
                updateRegistration(0, viewModelChatType);


                if (viewModelChatType != null) {
                    // read viewModel.chatType.get()
                    viewModelChatTypeGet = viewModelChatType.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Mask 0xa covers the listener and full-invalidate bits. For example, dirtyFlags 0x1
            // (only chatType changed) skips this and only resets the chat type.
            this.mboundView1.setChatKeyClickListener(listener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0xd: with dirtyFlags 0x2 (only the listener changed), 0x2 & 0xd is 0, so
            // setChatType is skipped.
            this.mboundView1.setChatType(viewModelChatTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chatType
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
