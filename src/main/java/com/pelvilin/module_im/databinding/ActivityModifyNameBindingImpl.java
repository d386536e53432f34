/*
 * Keeps five ObservableFields of a GroupManagerViewModel in step with the edit-name screen and
 * copies typed text back into them. Each field has an observer slot, 0 to 4, and a dirty bit, 0x1
 * to 0x10. Setting the view model adds bit 0x20, and invalidateAll sets 0x40. onFieldChange turns
 * a field's change into its bit. executeBindings then rereads only the fields whose bit, or 0x20
 * or 0x40, is set, re-registers their observers and pushes the values to the views. The two
 * inverse listeners are attached on passes where 0x40 is set. They write the text of etName and of
 * the notice box back into modifyName and groupNotice.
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
 * Binds activity_modify_name to a GroupManagerViewModel: the label and hint of the name box,
 * the name (two-way, with its clear icon while not empty) and, on the notice page, the notice
 * text (two-way) in place of the name block.
 */
public class ActivityModifyNameBindingImpl extends ActivityModifyNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Container for the name label, box and clear icon. It is shown on the name pages and hidden on
   * the notice page.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * The notice box, visible only on the notice page, with its text bound both ways to groupNotice.
   */
  @NonNull
  private final android.widget.EditText mboundView5;
  /**
   * Copies each edit of etName back into viewModel.modifyName; dropped while either is null.
   */
  private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Writing the text into modifyName fires that field's observer, so bit 0x8 triggers another
      // pass that sets the same text back into etName. TextViewBindingAdapter.setText skips text
      // that is unchanged, so the round trip stops there.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
      com.pelvilin.module_im.chat.vm.GroupManagerViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelModifyName = viewModel.getModifyName();
        if (viewModelModifyName != null) {
          viewModelModifyName.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Copies each edit of mboundView5 back into viewModel.groupNotice; dropped while either is null.
   */
  private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Writing into groupNotice sets bit 0x10 through onFieldChange. The next pass sets the same
      // text back into the box, and unchanged text is skipped.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
      com.pelvilin.module_im.chat.vm.GroupManagerViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupNotice = viewModel.getGroupNotice();
        if (viewModelGroupNotice != null) {
          viewModelGroupNotice.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Every bit is set at first; the constructor's invalidateAll narrows them to 0x40.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityModifyNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, as the constructor casts them: 0 root, 1 name block, 2 title, 3 name box, 4 clear
    // icon, 5 notice box.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityModifyNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observer slots, one for each ObservableField that executeBindings reads.
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView5 = (android.widget.EditText) bindings[5];
    // Clears the tag on each bound view.
    this.clearText.setTag(null);
    this.etName.setTag(null);
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView5.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 alone matches every mask in executeBindings. The first pass therefore reads all five
      // fields and attaches both text watchers.
      mDirtyFlags = 0x40L;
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
    // Only BR.viewModel is accepted; any other id returns false. A value that is not a
    // GroupManagerViewModel makes the cast throw.
    if (BR.viewModel == variableId) {
      setViewModel((com.pelvilin.module_im.chat.vm.GroupManagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.GroupManagerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in every field mask, 0x61 to 0x70, so a new model rereads all five fields. It does
      // not reattach the text watchers, which need 0x40.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 page type, 1 title, 2 hint, 3 name,
    // 4 notice. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelModifyPageType((androidx.databinding.ObservableField<com.pelvilin.android.enums.ModifyNamePageType>) object, fieldId);
      case 1 :
        return onChangeViewModelModifyTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelModifyHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelModifyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelGroupNotice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelModifyPageType(androidx.databinding.ObservableField<com.pelvilin.android.enums.ModifyNamePageType> ViewModelModifyPageType, int fieldId) {
    // Only BR._all counts, which is the id ObservableField.set reports. Any other field id returns
    // false and leaves the binding clean.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelModifyTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelModifyTitle, int fieldId) {
    // Bit 0x2 makes the next pass reread modifyTitle and set tvTitle.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelModifyHint(androidx.databinding.ObservableField<java.lang.String> ViewModelModifyHint, int fieldId) {
    // Bit 0x4 makes the next pass reread modifyHint and set the hint of etName.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelModifyName(androidx.databinding.ObservableField<java.lang.String> ViewModelModifyName, int fieldId) {
    // Bit 0x8 makes the next pass reread modifyName, set etName and recompute the clear icon.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGroupNotice(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupNotice, int fieldId) {
    // Bit 0x10 makes the next pass reread groupNotice and set the notice box.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The rest of the pass works from this local copy of the model.
    com.pelvilin.module_im.chat.vm.GroupManagerViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.pelvilin.android.enums.ModifyNamePageType> viewModelModifyPageType = null;
    com.pelvilin.android.enums.ModifyNamePageType viewModelModifyPageTypeGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelModifyTitle = null;
    java.lang.String viewModelModifyTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelModifyHint = null;
    java.lang.String viewModelModifyHintGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelModifyName = null;
    java.lang.String viewModelModifyNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGroupNotice = null;
    java.lang.String viewModelGroupNoticeGet = null;

    // Mask 0x61 combines bit 0x1 (page type changed), 0x20 (new model) and 0x40 (full rebind). For
    // example, dirtyFlags 0x8 skips this block and leaves the visibility as it was.
    if ((dirtyFlags & 0x61L) != 0) {
      if (viewModel != null) {
        // read viewModel.modifyPageType
        viewModelModifyPageType = viewModel.getModifyPageType();
      }
      // Called even when the field is null, so a new model moves slot 0 from the old field to the
      // new one, or drops it.
      updateRegistration(0, viewModelModifyPageType);
      if (viewModelModifyPageType != null) {
        viewModelModifyPageTypeGet = viewModelModifyPageType.get();
      }
    }
    if ((dirtyFlags & 0x62L) != 0) {
      if (viewModel != null) {
        // read viewModel.modifyTitle
        viewModelModifyTitle = viewModel.getModifyTitle();
      }
      // Same pattern for slot 1: re-registering keeps title changes of the current model observed.
      updateRegistration(1, viewModelModifyTitle);
      if (viewModelModifyTitle != null) {
        viewModelModifyTitleGet = viewModelModifyTitle.get();
      }
    }
    if ((dirtyFlags & 0x64L) != 0) {
      if (viewModel != null) {
        // read viewModel.modifyHint
        viewModelModifyHint = viewModel.getModifyHint();
      }
      // Slot 2 follows modifyHint in the same way.
      updateRegistration(2, viewModelModifyHint);
      if (viewModelModifyHint != null) {
        viewModelModifyHintGet = viewModelModifyHint.get();
      }
    }
    if ((dirtyFlags & 0x68L) != 0) {
      if (viewModel != null) {
        // read viewModel.modifyName
        viewModelModifyName = viewModel.getModifyName();
      }
      // Slot 3 follows modifyName, and its changes arrive as bit 0x8.
      updateRegistration(3, viewModelModifyName);
      if (viewModelModifyName != null) {
        viewModelModifyNameGet = viewModelModifyName.get();
      }
    }
    if ((dirtyFlags & 0x70L) != 0) {
      if (viewModel != null) {
        // read viewModel.groupNotice
        viewModelGroupNotice = viewModel.getGroupNotice();
      }
      // Slot 4 follows groupNotice, and its changes arrive as bit 0x10.
      updateRegistration(4, viewModelGroupNotice);
      if (viewModelGroupNotice != null) {
        viewModelGroupNoticeGet = viewModelGroupNotice.get();
      }
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // the name block shows for the two name pages, the notice box for PAGE_PUBLISH_NOTICE
      boolean isNotice = viewModelModifyPageTypeGet == com.pelvilin.android.enums.ModifyNamePageType.PAGE_PUBLISH_NOTICE;
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView1, !isNotice);
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.mboundView5, isNotice);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelModifyTitleGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // A null hint, from a missing model or field, clears the hint.
      this.etName.setHint(viewModelModifyHintGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // For example, a null or empty name hides clearText, and "abc" shows it.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelModifyNameGet);
      // read !TextUtils.isEmpty(viewModel.modifyName.get())
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.clearText, !android.text.TextUtils.isEmpty(viewModelModifyNameGet));
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // A null notice, from a missing model or field, empties the box.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGroupNoticeGet);
    }
    // Runs only when 0x40 is set, which invalidateAll alone does. The watchers forward every
    // change in the two boxes to the inverse listeners.
    if ((dirtyFlags & 0x40L) != 0) {
      // Only the attribute-changed listener is passed; the three text callbacks are null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
    }
  }
}
