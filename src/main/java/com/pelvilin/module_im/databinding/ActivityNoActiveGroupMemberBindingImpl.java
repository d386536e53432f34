/*
 * Wires the three CommonLableLayout rows of an activity layout to one OnBindClickListener and
 * stores a GroupManagerViewModel variable beside it. The constructor finds four views, builds one
 * click callback per row with source ids 1 to 3, and calls invalidateAll. The first
 * executeBindings that follows attaches those callbacks. Each callback reads mListener only when
 * it fires, so setting or replacing the listener reaches clicks without a rebind, and a click
 * before any listener is set is dropped.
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
 * Binds activity_no_active_group_member: each span row reports its click to the
 * OnBindClickListener, which tells them apart by id.
 */
public class ActivityNoActiveGroupMemberBindingImpl extends ActivityNoActiveGroupMemberBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  /**
   * Starts with every bit set, so hasPendingBindings is true from construction until the
   * constructor's invalidateAll narrows the flags to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityNoActiveGroupMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id table, mapBindings fills the 4 slots from the layout's binding tags: 0 is the
    // root, 1 the three-day row, 2 the one-week row and 3 the one-month row, in the order the
    // private constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityNoActiveGroupMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is ever registered, so onFieldChange is never
    // reached with a real change and just returns false.
    super(bindingComponent, root, 0
        , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[3]
        , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[2]
        , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the binding tags after mapping leaves the views with no tag, so the tag is free for
    // other use.
    this.cllOneMonth.setTag(null);
    this.cllOneWeek.setTag(null);
    this.cllThreeDay.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The source id given to each callback is the case that _internalCallbackOnClick takes: 1 is
    // three-day, 2 is one-week and 3 is one-month, matching the order executeBindings attaches
    // them.
    mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is set only by full invalidation, while 0x1 marks a new view model and 0x2 a new
      // listener.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.pelvilin.module_im.chat.vm.GroupManagerViewModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.GroupManagerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Only bit 0x1 is set here, and executeBindings acts on 0x4 alone, so a new view model changes
    // no view.
    super.requestRebind();
  }

  public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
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
      // The flags are copied and cleared under the lock, so a setter running meanwhile sets its
      // bit for the next pass and the bit isn't lost.
      mDirtyFlags = 0;
    }
    com.pelvilin.module_im.chat.vm.GroupManagerViewModel viewModel = mViewModel;
    com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

    // Clicks are attached once per full invalidation. A later listener change needs no new pass
    // because each callback reads mListener when clicked.
    if ((dirtyFlags & 0x4L) != 0) {
      this.cllThreeDay.setOnClickListener(mCallback1);
      this.cllOneWeek.setOnClickListener(mCallback2);
      this.cllOneMonth.setOnClickListener(mCallback3);
    }
  }

  /**
   * All three cases forward the clicked view to the same listener. An id outside 1 to 3 matches no
   * case and does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // The listener is copied to a local once, so the null check and the call see the same
        // object even if setListener runs in between.
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        if (listener != null) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        if (listener != null) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        if (listener != null) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
