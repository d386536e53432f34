/*
 * Declares the typed face of the search bar layout: three view fields, the viewModel variable, and
 * the inflate and bind entry points for R.layout.layout_search_full_title_bar. Writing and reading
 * the variable are split. LayoutSearchFullTitleBarBindingImpl implements setViewModel, which
 * stores into mViewModel, marks the binding dirty and requests a rebind, while getViewModel here
 * only reads the field back. Callers holding this type never see the dirty-flag handling.
 */
package com.pelvilin.app.uiframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.R;
import com.pelvilin.app.uiframework.widget.SearchFullTitleBarView;

/**
 * Binding for layout_search_full_title_bar with one variable, viewModel. The keyword is two-way
 * bound to etSearch; hint and enable drive the field, and holderSearch covers the box while
 * editing is off.
 */
public abstract class LayoutSearchFullTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * The binding only toggles this view's visibility, through ViewBindingAdapter.onShowBinding.
   */
  @NonNull
  public final View holderSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Written by the subclass's setViewModel and read by its executeBindings; null until a view
   * model is set.
   */
  @Bindable
  protected SearchFullTitleBarView.SearchModel mViewModel;

  /**
   * The implementation passes 3 as the local field count, one slot each for keyword, enable and
   * hint.
   */
  protected LayoutSearchFullTitleBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, View holderSearch, ImageView ivClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.holderSearch = holderSearch;
    this.ivClear = ivClear;
  }

  /**
   * Implementations must store into mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable SearchFullTitleBarView.SearchModel viewModel);

  @Nullable
  public SearchFullTitleBarView.SearchModel getViewModel() {
    // Returns null until setViewModel is called; each later call replaces the value.
    return mViewModel;
  }

  @NonNull
  public static LayoutSearchFullTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchFullTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchFullTitleBarBinding>inflateInternal(inflater, R.layout.layout_search_full_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchFullTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchFullTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchFullTitleBarBinding>inflateInternal(inflater, R.layout.layout_search_full_title_bar, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this binding's layout, whose
   * id is passed to bind.
   */
  public static LayoutSearchFullTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchFullTitleBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSearchFullTitleBarBinding)bind(component, view, R.layout.layout_search_full_title_bar);
  }
}
