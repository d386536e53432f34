/*
 * Keeps two views of an activity layout in step with a QueryChatHistoryViewModel: tvMember's
 * visibility follows chatType, and llNav's follows whether keywords is empty. A new view model or
 * a change in either observable sets a dirty bit. executeBindings then rereads only the
 * observables whose bits are set, re-registers them so that later changes are heard, and passes a
 * boolean to onShowBinding. The member and date texts get click callbacks 1 and 2, which look up
 * the listener when they fire.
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
 * Binds activity_query_chat_history to a QueryChatHistoryViewModel and an OnBindClickListener:
 * the "by member" and "by date" shortcuts (member only in a group chat) show while no keyword
 * is typed, and both report their clicks to the listener.
 */
public class ActivityQueryChatHistoryBindingImpl extends ActivityQueryChatHistoryBinding implements com.pelvilin.module_im.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // sm and recycler have ids but no expressions, so they take fixed slots 4 and 5, after the
    // bound views at 0 to 3.
    sViewsWithIds.put(R.id.sm, 4);
    sViewsWithIds.put(R.id.recycler, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Dirty bits are 0x1 for chatType, 0x2 for keywords, 0x4 for the view model, 0x8 for the
   * listener and 0x10 for full invalidation. All start set, so a rebind is pending until
   * invalidateAll narrows them.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityQueryChatHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 6 slots: 0 is the root, 1 llNav, 2 tvMember, 3 tvDate, 4 the SmartRefreshLayout
    // and 5 the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityQueryChatHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives registration slot 0 to chatType and slot 1 to keywords, the
    // same numbers that updateRegistration and the onFieldChange switch use.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.llNav.setTag(null);
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    this.tvMember.setTag(null);
    setRootTag(root);
    mCallback1 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.pelvilin.module_im.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x10 is set here, but both masks in executeBindings, 0x15 and 0x16, include it, so a
      // full pass rereads both observables and reattaches the clicks.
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
      setViewModel((com.pelvilin.module_im.chat.vm.QueryChatHistoryViewModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((com.pelvilin.app.uiframework.base.listener.OnBindClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.QueryChatHistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x8 is in no mask of executeBindings, so a new listener touches no view. Clicks still
      // reach it because the callbacks read mListener when fired.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot. Any other slot returns false and marks nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelChatType((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelKeywords((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChatType(androidx.databinding.ObservableInt ViewModelChatType, int fieldId) {
    // ObservableInt and ObservableField report a set() with the BR._all id. Returning true makes
    // the base class schedule a rebind, while other property ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelKeywords(androidx.databinding.ObservableField<java.lang.String> ViewModelKeywords, int fieldId) {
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
    com.pelvilin.module_im.chat.vm.QueryChatHistoryViewModel viewModel = mViewModel;
    com.pelvilin.app.uiframework.base.listener.OnBindClickListener listener = mListener;
    androidx.databinding.ObservableInt viewModelChatType = null;
    int viewModelChatTypeGet = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelKeywords = null;
    java.lang.String viewModelKeywordsGet = null;

    // 0x15 is 0x10|0x4|0x1, meaning a full invalidation, a new view model or a chatType change.
    // Typing a keyword sets only 0x2, and 0x2 & 0x15 is 0, so chatType isn't reread and tvMember
    // is left as it was.
    if ((dirtyFlags & 0x15L) != 0) {
      if (viewModel != null) {
        // read viewModel.chatType
        viewModelChatType = viewModel.getChatType();
      }
      // This runs even when viewModelChatType is null, so replacing the view model with null drops
      // the old registration instead of still listening to it.
      updateRegistration(0, viewModelChatType);
      if (viewModelChatType != null) {
        // With no view model or no chatType, the value stays 0 and tvMember is given false.
        viewModelChatTypeGet = viewModelChatType.get();
      }
    }
    // 0x16 is 0x10|0x4|0x2. A keywords change sets 0x2, which passes this test and rereads the
    // text.
    if ((dirtyFlags & 0x16L) != 0) {
      if (viewModel != null) {
        // read viewModel.keywords
        viewModelKeywords = viewModel.getKeywords();
      }
      // Registration slot 1 is refreshed the same way, so a null keywords field unregisters the
      // old one.
      updateRegistration(1, viewModelKeywords);
      if (viewModelKeywords != null) {
        viewModelKeywordsGet = viewModelKeywords.get();
      }
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // read viewModel.chatType.get() == 1: only a group has members to search by
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.tvMember, viewModelChatTypeGet == 1);
    }
    // With no view model the text stays null, and TextUtils.isEmpty(null) is true, so llNav is
    // given true.
    if ((dirtyFlags & 0x16L) != 0) {
      // read TextUtils.isEmpty(viewModel.keywords.get()): the shortcuts show until a keyword is typed
      com.pelvilin.app.uiframework.binding.ViewBindingAdapter.onShowBinding(this.llNav, android.text.TextUtils.isEmpty(viewModelKeywordsGet));
    }
    // Clicks are attached only on full invalidation. The callbacks look up mListener at click
    // time, so they never need reattaching.
    if ((dirtyFlags & 0x10L) != 0) {
      this.tvMember.setOnClickListener(mCallback1);
      this.tvDate.setOnClickListener(mCallback2);
    }
  }

  /**
   * Source 1 is tvMember and 2 is tvDate. Both hand the clicked view to the same listener, which
   * is copied to a local before the null check, and a null listener drops the click.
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
    }
  }
}
