/*
 * Connects the four select-bar buttons of activity_query_imgvideo to one OnBindClickListener. The
 * constructor maps seven views, makes one click callback per button with source ids 1 to 4, and
 * calls invalidateAll. Its bit 0x2 makes the first executeBindings attach the callbacks.
 * setListener marks bit 0x1, which no branch of executeBindings tests, but the callbacks still
 * reach a new listener because each reads mListener when clicked.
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
 * Binds activity_query_imgvideo: the four buttons of the select bar report their clicks to the
 * OnBindClickListener, which tells them apart by id.
 */
public class ActivityQueryImgvideoBindingImpl extends ActivityQueryImgvideoBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // rv and ll_bottom have no expressions, so they take fixed slots 5 and 6, after the root and
    // the four buttons.
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.ll_bottom, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  /**
   * All bits set at first, so a rebind reads as pending until invalidateAll narrows the flags.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityQueryImgvideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 7 slots: 0 is the root, 1 share, 2 collect, 3 download, 4 delete, 5 rv and 6
    // ll_bottom.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityQueryImgvideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered and onFieldChange only returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the binding tags after mapping leaves the views with no tag.
    this.flColloction.setTag(null);
    this.flDelete.setTag(null);
    this.flDownload.setTag(null);
    this.flShare.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source ids are 1 for share, 2 for collect, 3 for download and 4 for delete, matching the
    // attach order in executeBindings.
    mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit, and 0x1 marks a new listener.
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
    // Only BR.listener is taken. Any other id returns false, telling the caller the value went
    // unused.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    // Schedules a pass, but with only 0x1 set nothing is reattached.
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
      // Copied and cleared under the lock, so a setter running meanwhile keeps its bit for the
      // next pass.
      mDirtyFlags = 0;
    }
    com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;

    // The buttons get their callbacks only on full invalidation. A later listener change needs no
    // pass because the callbacks read mListener at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.flShare.setOnClickListener(mCallback1);
      this.flColloction.setOnClickListener(mCallback2);
      this.flDownload.setOnClickListener(mCallback3);
      this.flDelete.setOnClickListener(mCallback4);
    }
  }

  /**
   * Ids 1 to 4 all hand the clicked view to the same listener, copied to a local before the null
   * check. Any other id matches no case and does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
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
