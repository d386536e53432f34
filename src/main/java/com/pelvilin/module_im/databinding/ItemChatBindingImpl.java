/*
 * Binds a ChatItemViewModel to a conversation row whose root is a SwipeMenuLayout. Four
 * observables on the model feed three TextViews and an ImageView, and a fifth picks the root's
 * background drawable. Setters and observable callbacks only set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits and, for
 * each bit mask, re-reads only the affected observables and pushes their values into the views.
 * Each observable is re-registered under a fixed local id, 0 to 4, so onFieldChange can map its
 * callback back to the right bit.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;
import com.pelvilin.module_im.R;

public class ItemChatBindingImpl extends ItemChatBinding  {

    /**
     * Stays null: no included layouts are mapped for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 8 of the bindings array; slots 0 to 4 hold the views that
        // receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_chatItem, 5);
        sViewsWithIds.put(R.id.headerContainer, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }
    /**
     * Root row view; its background is chosen from topStatus.
     */
    @NonNull
    private final com.mcxtzhang.swipemenulib.SwipeMenuLayout mboundView0;
    /**
     * Receives conversationName.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives conversationTime.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives preContent, and then goes through the highlight adapter with two string resources.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives disturbStatus == 1 through onShowBinding.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-slot array: slots 0 to 4 are found through
        // their layout tags, slots 5 to 8 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count and matches ids 0 to 4 used by updateRegistration and
        // onFieldChange; slots 5 to 8 go to the base class's view fields.
        super(bindingComponent, root, 5
            , (com.pelvilin.android.widght.GroupAvatarFrameView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0];
        // The tag was only needed to find the view during mapping; setRootTag below then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces pending bits with 0x40, which every mask in
                // executeBindings includes, so one pass rewrites all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or observable change until executeBindings has taken the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled; any other id returns false and the object is ignored,
        // while a non-ChatItemViewModel value for viewModel fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelvilin.module_im.leancloud.vm.ChatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.vm.ChatItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all five masks in executeBindings, so setting a model, or null,
            // re-reads every observable and rewrites every view.
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs observers of this binding's viewModel property;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under with updateRegistration;
        // unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisturbStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPreContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConversationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConversationTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTopStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisturbStatus(androidx.databinding.ObservableInt ViewModelDisturbStatus, int fieldId) {
        // Only whole-value notifications (BR._all) set bit 0x1; returning true tells
        // ViewDataBinding to request a rebind, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreContent(androidx.databinding.ObservableField<java.lang.String> ViewModelPreContent, int fieldId) {
        // Same rule as above, for preContent and bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationName(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationTime(androidx.databinding.ObservableField<java.lang.String> ViewModelConversationTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopStatus(androidx.databinding.ObservableInt ViewModelTopStatus, int fieldId) {
        // Same rule as above, for topStatus and bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a field is null: the texts become null, the
        // disturb flag false, and topStatus 0 selects the plain drawable.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTopStatus = 0;
        androidx.databinding.ObservableInt viewModelDisturbStatus = null;
        com.pelvilin.module_im.leancloud.vm.ChatItemViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisturbStatusGetInt1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelConversationTime = null;
        java.lang.String viewModelConversationNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPreContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConversationName = null;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableBgBottomPadding15LineViewModelTopStatusInt1BgBottomPadding15LineF5f5f5DrawableBgBottomPadding15LineAppCompatResourcesGetDrawableMboundView0ContextViewModelTopStatusInt1R_drawable_bg_bottom_padding_left_15_line_f5f5f5R_drawable_bg_bottom_padding_left_15_line_1 = null;
        java.lang.String viewModelConversationTimeGet = null;
        java.lang.String viewModelPreContentGet1 = null;
        androidx.databinding.ObservableInt viewModelTopStatus = null;
        int viewModelDisturbStatusGet = 0;

        // 0x7f covers bits 0 to 6; model values are only read when one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = disturbStatus (0x1) | viewModel (0x20) | all (0x40); a change to
            // conversationTime alone (0x8) skips this block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disturbStatus
                        viewModelDisturbStatus = viewModel.getDisturbStatus();
                    }
                    // Registering the freshly read observable moves the listener from an old
                    // model's field to the new one; passing null only drops the old listener.
                    updateRegistration(0, viewModelDisturbStatus);


                    if (viewModelDisturbStatus != null) {
                        // read viewModel.disturbStatus.get()
                        viewModelDisturbStatusGet = viewModelDisturbStatus.get();
                    }


                    // read viewModel.disturbStatus.get()==1
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDisturbStatusGetInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisturbStatusGet) == 1);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preContent
                        viewModelPreContent = viewModel.getPreContent();
                    }
                    // Registered as local id 1, which onFieldChange maps back to bit 0x2.
                    updateRegistration(1, viewModelPreContent);


                    if (viewModelPreContent != null) {
                        // read viewModel.preContent.get()
                        viewModelPreContentGet1 = viewModelPreContent.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversationName
                        viewModelConversationName = viewModel.getConversationName();
                    }
                    updateRegistration(2, viewModelConversationName);


                    if (viewModelConversationName != null) {
                        // read viewModel.conversationName.get()
                        viewModelConversationNameGet = viewModelConversationName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversationTime
                        viewModelConversationTime = viewModel.getConversationTime();
                    }
                    updateRegistration(3, viewModelConversationTime);


                    if (viewModelConversationTime != null) {
                        // read viewModel.conversationTime.get()
                        viewModelConversationTimeGet = viewModelConversationTime.get();
                    }
            }
            // 0x70 = topStatus | viewModel | all; a topStatus of 1 selects
            // bg_bottom_padding_left_15_line_f5f5f5, and any other value, or null, selects
            // bg_bottom_padding_left_15_line.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topStatus
                        viewModelTopStatus = viewModel.getTopStatus();
                    }
                    updateRegistration(4, viewModelTopStatus);


                    if (viewModelTopStatus != null) {
                        // read viewModel.topStatus.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTopStatus = viewModelTopStatus.get();
                    }


                    // read viewModel.topStatus.get()==1
                    boolean viewModelTopStatusInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelTopStatus) == 1);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelTopStatusInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.topStatus.get()==1 ? @drawable/bg_bottom_padding_left_15_line_f5f5f5 : @drawable/bg_bottom_padding_left_15_line
                mboundView0AndroidDrawableBgBottomPadding15LineViewModelTopStatusInt1BgBottomPadding15LineF5f5f5DrawableBgBottomPadding15LineAppCompatResourcesGetDrawableMboundView0ContextViewModelTopStatusInt1R_drawable_bg_bottom_padding_left_15_line_f5f5f5R_drawable_bg_bottom_padding_left_15_line_1 = (AppCompatResources.getDrawable(mboundView0.getContext(), safeUnbox(viewModelTopStatusInt1) ? R.drawable.bg_bottom_padding_left_15_line_f5f5f5 : R.drawable.bg_bottom_padding_left_15_line));
            }
        }
        // Uses the same mask as the block that loads the drawable, so the background is only set
        // after that drawable has been resolved.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableBgBottomPadding15LineViewModelTopStatusInt1BgBottomPadding15LineF5f5f5DrawableBgBottomPadding15LineAppCompatResourcesGetDrawableMboundView0ContextViewModelTopStatusInt1R_drawable_bg_bottom_padding_left_15_line_f5f5f5R_drawable_bg_bottom_padding_left_15_line_1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Example: a change to the time alone (0x8) gives 0x8 & 0x64 = 0, so the name view is
            // left untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelConversationNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelConversationTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPreContentGet1);
            // Runs after the plain setText, so whatever this adapter applies to mboundView3 comes
            // last; it receives the same text plus the str_draft and str_group_at strings.
            com.pelvilin.module_im.binding.TextViewBindingAdapter.onFirstTextHighLightBinding(this.mboundView3, viewModelPreContentGet1, mboundView3.getResources().getString(R.string.str_draft), mboundView3.getResources().getString(R.string.str_group_at));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the boolean computed in the 0x61 block, false when the model or its
            // disturbStatus is null.
            com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelDisturbStatusGetInt1);
        }
    }
    /**
     * The all-ones start value is replaced with 0x40 by invalidateAll in the constructor; the bit
     * meanings are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.disturbStatus
        flag 1 (0x2L): viewModel.preContent
        flag 2 (0x4L): viewModel.conversationName
        flag 3 (0x8L): viewModel.conversationTime
        flag 4 (0x10L): viewModel.topStatus
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all bindings invalidated
        flag 7 (0x80L): viewModel.topStatus.get()==1 ? ... : @drawable/bg_bottom_padding_left_15_line
        flag 8 (0x100L): viewModel.topStatus.get()==1 ? @drawable/bg_bottom_padding_left_15_line_f5f5f5 : ...
    flag mapping end*/
}
