/*
 * Wires the fourteen id-bearing views of the profile screen and the root into the parent at
 * construction, and tracks one variable, info. setInfo stores the model, sets dirty bit 0x1,
 * notifies BR.info and schedules a rebind. setVariable routes BR.info to setInfo and refuses other
 * ids. executeBindings clears the dirty bits and reads mInfo, but no view changes as a result.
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
 * Binds activity_friend_info. Every view is found by id; the info variable is kept but no
 * expression reads it, so executeBindings has nothing to apply.
 */
public class ActivityFriendInfoBindingImpl extends ActivityFriendInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 14 run in layout order from the title bar down to the add button. Slot 0 is the
    // root LinearLayout, which makes fifteen slots.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.iv_head_pic, 2);
    sViewsWithIds.put(R.id.tv_nick_name, 3);
    sViewsWithIds.put(R.id.iv_sex, 4);
    sViewsWithIds.put(R.id.tv_ni, 5);
    sViewsWithIds.put(R.id.tv_no, 6);
    sViewsWithIds.put(R.id.ll_friend_view, 7);
    sViewsWithIds.put(R.id.cl_set_remark, 8);
    sViewsWithIds.put(R.id.cl_to_album, 9);
    sViewsWithIds.put(R.id.ll_to_chat, 10);
    sViewsWithIds.put(R.id.iv_send_message_img, 11);
    sViewsWithIds.put(R.id.tv_send_message_text, 12);
    sViewsWithIds.put(R.id.tv_tip, 13);
    sViewsWithIds.put(R.id.tv_add_friend, 14);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 marks info as changed and bit 0x2 marks a full rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityFriendInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityFriendInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slots in the parent's parameter order, for example clSetRemark from slot 8 and title
    // from slot 1. These indexes must stay in step with the id table above.
    super(bindingComponent, root, 0
        , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[8]
        , (com.pelvilin.app.uiframework.widget.CommonLableLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (com.pelvilin.app.uiframework.toolbar.CommonTitleBar) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x2, so a pending 0x1 from setInfo is dropped. Neither bit changes
      // any view here.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.info is accepted; any other id returns false, meaning the variable is not part of
    // this layout.
    if (BR.info == variableId) {
      // A value of any other type makes this cast throw ClassCastException.
      setInfo((com.pelvilin.module_im.friend.vm.FriendInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInfo(@Nullable com.pelvilin.module_im.friend.vm.FriendInfoViewModel Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // mInfo is already updated when listeners are notified, so they read the new value.
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read here, but no view uses it.
    com.pelvilin.module_im.friend.vm.FriendInfoViewModel info = mInfo;

  }
}
