/*
 * Wires the binding's variables into the views. The avatar listener is passed to the grid, and a
 * click on the TextView in slot 2 goes through mCallback1 and reaches _internalCallbackOnClick,
 * which reads the current OnBindClickListener at click time. Each setter sets its own dirty bit
 * (0x1 viewModel, 0x2 listener, 0x4 avatarListener) and requests a rebind. executeBindings then
 * applies only what those bits and the 0x8 full-pass bit call for. No ids are mapped, so
 * mapBindings fills its three slots from the layout's tags alone.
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
 * Binds activity_forbid_member_receive_pocket: the avatar grid reports to avatarListener and the
 * "add member" button to the OnBindClickListener.
 */
public class ActivityForbidMemberReceivePocketBindingImpl extends ActivityForbidMemberReceivePocketBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Created once and reused. Because it looks up mListener on each click, a new listener needs no
   * new view listener, which is why bit 0x2 alone does not reattach it.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityForbidMemberReceivePocketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityForbidMemberReceivePocketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pelvilin.android.widght.AvatarGridView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.avatarGridView.setTag(null);
    this.mboundView0.setTag(null);
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Passes this as the Listener with source id 1, matching case 1 in _internalCallbackOnClick.
    mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-pass bit: it makes executeBindings both set the grid listener (mask 0xc)
      // and attach the click callback (mask 0x8).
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Dispatches by BR id to the typed setters. An id this layout does not declare returns false
    // and stores nothing, and a value of the wrong type throws ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.pelvilin.module_im.chat.vm.GroupManagerViewModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
    }
    else if (BR.avatarListener == variableId) {
      setAvatarListener((com.pelvilin.android.widght.AvatarGridView.OnIconItemListener) variable);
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
    // notifyPropertyChanged informs observers of this binding; requestRebind schedules
    // executeBindings rather than running it now.
    notifyPropertyChanged(BR.viewModel);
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

  public void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener AvatarListener) {
    this.mAvatarListener = AvatarListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.avatarListener);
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
    // Read once into locals so the whole pass uses one value of each.
    com.pelvilin.module_im.chat.vm.GroupManagerViewModel viewModel = mViewModel;
    com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
    com.pelvilin.android.widght.AvatarGridView.OnIconItemListener avatarListener = mAvatarListener;

    // 0xc is 0x4 | 0x8, so the grid gets avatarListener when that variable changed or on a full
    // pass. Example: after only setAvatarListener(x) the flags are 0x4, so this block runs and the
    // next one does not.
    if ((dirtyFlags & 0xcL) != 0) {
      this.avatarGridView.setListener(avatarListener);
    }
    // The click callback needs attaching only on the first pass or after invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView2.setOnClickListener(mCallback1);
    }
  }

  /**
   * sourceId is the id given when the callback was built; 1 is the only one, the slot-2 TextView.
   * A null listener makes the click a no-op.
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
    }
  }
}
