/*
 * Connects four views of activity_choose_friends_list to the listener variable. Each view gets its
 * own click callback with a source id from 1 to 4, and each callback ends in
 * _internalCallbackOnClick, which passes the clicked view to the current listener. The callbacks
 * are attached on a full rebind, and they read mListener only when clicked, so changing the
 * listener needs no rewiring. Dirty bit 0x1 marks a listener change and 0x2 a full rebind, and
 * both are updated under the binding's own lock.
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
 * Binds activity_choose_friends_list: back, the right button, "choose all" and "delete" report
 * their clicks to the OnBindClickListener; the other views are only found by id.
 */
public class ActivityChooseFriendsListBindingImpl extends ActivityChooseFriendsListBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 8 are found by id. Slots 1 to 4 hold the four clickable views, found by their
    // binding tags, so with the root mapBindings is asked for 9.
    sViewsWithIds.put(R.id.toolbar_left_layout, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.frame_layout, 7);
    sViewsWithIds.put(R.id.ll_bottom, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The callbacks are final and created once in the constructor, so the same objects stay on the
   * views across rebinds.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  /**
   * All bits set until invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChooseFriendsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityChooseFriendsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order: frameLayout from slot 7 first, toolbarLeftButton from slot 1 fourth,
    // tvChooseDelete from slot 4 last.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags on the four clickable views once they have been found through them.
    this.toolbarLeftButton.setTag(null);
    this.toolbarRightButton.setTag(null);
    this.tvChooseAll.setTag(null);
    this.tvChooseDelete.setTag(null);
    setRootTag(root);
    // Each callback gets this binding and a source id, and _internalCallbackOnClick switches on
    // that id: 1 is the left button, 2 the right button, 3 choose all and 4 delete.
    mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
    // Placed after the callbacks are created, because the rebind it schedules attaches them to the
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit here because 0x1 belongs to the listener variable.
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
    // Only BR.listener is accepted, and any other id returns false and changes nothing. The value
    // is cast, so an object that is not an OnBindClickListener throws ClassCastException.
    if (BR.listener == variableId) {
      setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Only the listener bit is set, so the next executeBindings leaves the click callbacks as
      // they are. They use the new listener the next time a view is clicked.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about BR.listener before the rebind is scheduled.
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
      // Takes and clears the flags in one locked step, so a setListener or invalidateAll arriving
      // during the rebind still leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

    // Attaches the callbacks only on a full rebind. After construction the flags are 0x2 and the
    // four setOnClickListener calls run; a later setListener leaves 0x1, and the test fails and
    // skips them.
    if ((dirtyFlags & 0x2L) != 0) {
      this.toolbarLeftButton.setOnClickListener(mCallback1);
      this.toolbarRightButton.setOnClickListener(mCallback2);
      this.tvChooseAll.setOnClickListener(mCallback3);
      this.tvChooseDelete.setOnClickListener(mCallback4);
    }
  }

  /**
   * All four cases do the same thing: they pass the clicked view to the listener read at that
   * moment, and with no listener set the click is ignored. The listener can tell the four views
   * apart only by the view it receives.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Read once into a local, so the null check and the call use the same listener even if
        // setListener runs in between.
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
      case 4: {
        com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
        if (listener != null) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
