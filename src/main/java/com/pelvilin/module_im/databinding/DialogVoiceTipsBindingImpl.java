/*
 * Drives the voice-tips dialog views from a VoiceTipsDialog whose isPressed ObservableBoolean and
 * tips ObservableField<String> are watched, so a change to either triggers a rebind. Each cause of
 * change sets one bit in mDirtyFlags (0x1 isPressed, 0x2 tips, 0x4 a new viewModel, 0x8
 * invalidateAll). executeBindings takes and clears that word, re-reads only the observables whose
 * masks match, and re-registers them so later changes are heard. isPressed decides which of two
 * images gets the true value and the tip's background; tips supplies the tip text.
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
 * Binds dialog_voice_tips to its VoiceTipsDialog: while pressed the level image shows, once the
 * finger slides up the cancel mark shows and the tip turns red; the tip text follows tips.
 */
public class DialogVoiceTipsBindingImpl extends DialogVoiceTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view the code touches is found through binding tags rather than ids,
   * imgVoiceTip included, since it carries an expression.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogVoiceTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root, 1 imgVoiceTip, 2 and 3 the unnamed image and text views that the
    // expressions write to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogVoiceTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves the two observable slots used by updateRegistration: 0 for isPressed, 1 for tips.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView3 = (android.widget.TextView) bindings[3];
    // Clears the binding tags used during mapping so they do not stay on the views.
    this.imgVoiceTip.setTag(null);
    this.mboundView0.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8 is set, yet both masks in executeBindings include it, so a full invalidate
      // re-reads both observables.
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
      setViewModel((com.pelvilin.module_im.leancloud.view.VoiceTipsDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x4 is in both masks, so any new value, null included, refreshes every view;
   * notifyPropertyChanged then tells this binding's own listeners.
   */
  public void setViewModel(@Nullable com.pelvilin.module_im.leancloud.view.VoiceTipsDialog ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; any other id is not tracked and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsPressed((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsPressed(androidx.databinding.ObservableBoolean ViewModelIsPressed, int fieldId) {
    // Only a whole-value change (BR._all) is acted on; returning true makes the base class
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTips(androidx.databinding.ObservableField<java.lang.String> ViewModelTips, int fieldId) {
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
    com.pelvilin.module_im.leancloud.view.VoiceTipsDialog viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsPressed = null;
    boolean viewModelIsPressedGet = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelTips = null;
    java.lang.String viewModelTipsGet = null;

    // 0xd is 0x1 | 0x4 | 0x8: isPressed changed, viewModel replaced, or full invalidate. A
    // tips-only change leaves the flags at 0x2, and 0x2 & 0xd is 0, so this block is skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.isPressed
        viewModelIsPressed = viewModel.isPressed();
      }
      // Runs even when viewModelIsPressed is null, which drops the listener on the previous
      // observable; with no viewModel, isPressed reads as false.
      updateRegistration(0, viewModelIsPressed);
      if (viewModelIsPressed != null) {
        viewModelIsPressedGet = viewModelIsPressed.get();
      }
    }
    // 0xe is 0x2 | 0x4 | 0x8, the causes that can alter tips.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.tips
        viewModelTips = viewModel.getTips();
      }
      // With a null viewModel or a null tips observable the text stays null.
      updateRegistration(1, viewModelTips);
      if (viewModelTips != null) {
        viewModelTipsGet = viewModelTips.get();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // recording shows the level image; a finger slid up shows the cancel mark and a red tip
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.imgVoiceTip, viewModelIsPressedGet);
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView2, !viewModelIsPressedGet);
      // With isPressed true the colour is 0x00000000, alpha 0, so the tip has no fill; with false
      // it is 0xFFF93E3F, fully opaque.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsPressedGet ? 0x00000000 : 0xFFF93E3F));
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTipsGet);
    }
  }
}
