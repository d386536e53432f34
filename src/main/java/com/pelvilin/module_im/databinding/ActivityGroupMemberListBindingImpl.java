/*
 * Concrete binding for the group member list layout that passes the avatar grid listener through
 * to the grid whenever the listener changes or the whole binding is invalidated.
 * setAvatarListener, or setVariable with the matching id, stores the listener, raises dirty bit
 * 0x1 and requests a rebind. invalidateAll raises bit 0x2 instead. executeBindings then clears the
 * flags and, if either bit was set, hands the stored listener to the grid.
 */
package com.pelvilin.module_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.BR;

public class ActivityGroupMemberListBindingImpl extends ActivityGroupMemberListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because both views, the root and the grid, are located through their binding tags alone.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityGroupMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root RelativeLayout, 1 for the avatar grid.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityGroupMemberListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pelvilin.android.widght.AvatarGridView) bindings[1]
        );
    this.groupAvatarView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit, kept apart from the listener bit 0x1 so that either one
        // can trigger the listener pass.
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
    // Any other id returns false and changes nothing. A matching id with an object that is not an
    // OnIconItemListener fails the cast with a ClassCastException.
    if (BR.avatarListener == variableId) {
        setAvatarListener((com.pelvilin.android.widght.AvatarGridView.OnIconItemListener) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener AvatarListener) {
    this.mAvatarListener = AvatarListener;
    synchronized(this) {
      // Bit 0x1 records that the listener changed since the last pass.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks for avatarListener before the rebind is requested.
    notifyPropertyChanged(BR.avatarListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener = mAvatarListener;
    // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the
    // listener is reapplied; a null listener is passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {

        this.groupAvatarView.setListener(avatarListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): avatarListener
    flag mapping end*/
}
