/*
 * Keeps the two header notices in step with the view model's two ObservableInt fields. The
 * dirty-flag word uses four bits: 0x1 for a timeClearStatus change, 0x2 for a screenshotStatus
 * change, 0x4 for a new view model and 0x8 for full invalidation. Setters and change callbacks set
 * bits and request a rebind. executeBindings re-reads an observable, re-registers a listener on it
 * and toggles its notice only when a bit that touches it is set.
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
 * Binds header_chat_page to the ChatViewModel: the timed-clearing notice shows while
 * timeClearStatus is 1, the screenshot notice while screenshotStatus is 1.
 */
public class HeaderChatPageBindingImpl extends HeaderChatPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HeaderChatPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, slots 0 to 2 come from the binding tags in the layout. Slots 1 and 2 are the
    // two notice TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HeaderChatPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: field 0 tracks timeClearStatus and field 1 tracks screenshotStatus, as the
    // registrations in executeBindings show.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewModel == variableId) {
      setViewModel((com.pelvilin.module_im.leancloud.vm.ChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
    // localFieldId is the index given to updateRegistration, and the cast matches the type
    // registered there.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTimeClearStatus((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelScreenshotStatus((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTimeClearStatus(androidx.databinding.ObservableInt ViewModelTimeClearStatus, int fieldId) {
    // Only a whole-value change (BR._all, which ObservableInt.set sends) marks the bit. Returning
    // true tells the base class to rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScreenshotStatus(androidx.databinding.ObservableInt ViewModelScreenshotStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    com.pelvilin.module_im.leancloud.vm.ChatViewModel viewModel = mViewModel;
    androidx.databinding.ObservableInt viewModelTimeClearStatus = null;
    int viewModelTimeClearStatusGet = 0;
    androidx.databinding.ObservableInt viewModelScreenshotStatus = null;
    int viewModelScreenshotStatusGet = 0;

    // 0xd is 0x1|0x4|0x8, so a new view model, an invalidation or a timeClearStatus change
    // re-reads this field. A screenshot-only change (0x2) skips this block and leaves the first
    // notice untouched.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.timeClearStatus
        viewModelTimeClearStatus = viewModel.getTimeClearStatus();
      }
      // Moves the field 0 listener to the current ObservableInt so later set calls reach
      // onFieldChange. When the model or the field is null, null is passed and the value below
      // stays 0.
      updateRegistration(0, viewModelTimeClearStatus);
      if (viewModelTimeClearStatus != null) {
        viewModelTimeClearStatusGet = viewModelTimeClearStatus.get();
      }
    }
    // 0xe is 0x2|0x4|0x8, the same rule applied to screenshotStatus.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.screenshotStatus
        viewModelScreenshotStatus = viewModel.getScreenshotStatus();
      }
      updateRegistration(1, viewModelScreenshotStatus);
      if (viewModelScreenshotStatus != null) {
        viewModelScreenshotStatusGet = viewModelScreenshotStatus.get();
      }
    }
    // Only the value 1 shows the notice. For example, timeClearStatus 1 passes true, 0 or 2 pass
    // false, and a null model passes false because the default 0 is used.
    if ((dirtyFlags & 0xdL) != 0) {
      // read viewModel.timeClearStatus.get() == 1
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, viewModelTimeClearStatusGet == 1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // read viewModel.screenshotStatus.get() == 1
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView2, viewModelScreenshotStatusGet == 1);
    }
  }
}
