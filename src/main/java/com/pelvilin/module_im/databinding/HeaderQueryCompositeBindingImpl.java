/*
 * Keeps the two result lists and the chat title TextView in step with three ObservableBoolean
 * flags of the QueryCompositeViewModel. setViewModel and the field-change handlers only set dirty
 * bits and request a rebind. executeBindings then snapshots and clears the bits, re-reads each
 * affected flag, re-registers the observable it read and passes the value to
 * ViewBindingAdapter.onShowBinding for that flag's view. Bits 0x1, 0x2 and 0x4 stand for the
 * contacts, group and chat-title flags, 0x8 for the view model itself and 0x10 for a full
 * invalidation.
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
 * Binds header_query_composite to the QueryCompositeViewModel: each section shows only while its
 * flag (isShowContacts, isShowGroup, isShowChatTitle) is set.
 */
public class HeaderQueryCompositeBindingImpl extends HeaderQueryCompositeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No ids are mapped; the four views are found through their binding tags and land in slots 0 to
   * 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HeaderQueryCompositeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HeaderQueryCompositeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local observable slots: 0 for isShowContacts, 1 for isShowGroup and 2 for
    // isShowChatTitle, the same numbers used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView0.setTag(null);
    this.mboundView3.setTag(null);
    this.recyclerContacts.setTag(null);
    this.recyclerGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 alone redoes every section, since each mask tested in executeBindings includes it.
      mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.pelvilin.module_im.chat.vm.QueryCompositeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.QueryCompositeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Setting 0x8 is enough to refresh everything, because every section mask contains 0x8, so a
      // new model makes the next pass re-read all three flags.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each handler marks only its own
    // section dirty; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsShowContacts((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowGroup((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelIsShowChatTitle((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsShowContacts(androidx.databinding.ObservableBoolean ViewModelIsShowContacts, int fieldId) {
    // Only BR._all, a change of the whole ObservableBoolean, marks the section. Other field ids
    // return false, so the base class requests no rebind for them.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowGroup(androidx.databinding.ObservableBoolean ViewModelIsShowGroup, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowChatTitle(androidx.databinding.ObservableBoolean ViewModelIsShowChatTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
      // The bits are taken and cleared under the lock, so a change arriving during this pass sets
      // fresh bits for another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.pelvilin.module_im.chat.vm.QueryCompositeViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsShowContacts = null;
    boolean viewModelIsShowContactsGet = false;
    androidx.databinding.ObservableBoolean viewModelIsShowGroup = null;
    boolean viewModelIsShowGroupGet = false;
    androidx.databinding.ObservableBoolean viewModelIsShowChatTitle = null;
    boolean viewModelIsShowChatTitleGet = false;

    // 0x19 is the contacts flag 0x1, the view model 0x8 and full invalidation 0x10 together.
    // Example: a change to isShowGroup sets only 0x2, so this block is skipped and the contacts
    // list keeps its state.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        // read viewModel.isShowContacts
        viewModelIsShowContacts = viewModel.isShowContacts();
      }
      // Registration runs even when the value is null, so slot 0 drops any observable of a
      // previous model; with a null model the flag stays false.
      updateRegistration(0, viewModelIsShowContacts);
      if (viewModelIsShowContacts != null) {
        viewModelIsShowContactsGet = viewModelIsShowContacts.get();
      }
    }
    // 0x1a combines the group flag 0x2 with 0x8 and 0x10.
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        // read viewModel.isShowGroup
        viewModelIsShowGroup = viewModel.isShowGroup();
      }
      updateRegistration(1, viewModelIsShowGroup);
      if (viewModelIsShowGroup != null) {
        viewModelIsShowGroupGet = viewModelIsShowGroup.get();
      }
    }
    // 0x1c combines the chat-title flag 0x4 with 0x8 and 0x10.
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
        // read viewModel.isShowChatTitle
        viewModelIsShowChatTitle = viewModel.isShowChatTitle();
      }
      updateRegistration(2, viewModelIsShowChatTitle);
      if (viewModelIsShowChatTitle != null) {
        viewModelIsShowChatTitleGet = viewModelIsShowChatTitle.get();
      }
    }
    // Views are updated only after all reads, each under the same mask as its read, so a view is
    // touched only when its value was recomputed in this pass.
    if ((dirtyFlags & 0x19L) != 0) {
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.recyclerContacts, viewModelIsShowContactsGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.recyclerGroup, viewModelIsShowGroupGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // mboundView3 is the chat title TextView, driven by isShowChatTitle.
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView3, viewModelIsShowChatTitleGet);
    }
  }
}
