/*
 * Holds typed references to the seven named views of activity_auth: two LinearLayout panels, four
 * CommonEditLayout rows and a TextView. The constructor only stores what the subclass passes in.
 * The static overloads create the binding in one of two ways. They either inflate
 * R.layout.activity_auth or wrap a view already inflated from it. When no component is given, they
 * use DataBindingUtil.getDefaultComponent().
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.widget.CommonEditLayout;
import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_auth: the read-only panel of a finished authentication and the panel to fill
 * in, with its submit button. No variables.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final CommonEditLayout clIdNo;

  @NonNull
  public final CommonEditLayout clIdYes;

  @NonNull
  public final CommonEditLayout clNameNo;

  @NonNull
  public final CommonEditLayout clNameYes;

  @NonNull
  public final LinearLayout llRealNo;

  @NonNull
  public final LinearLayout llRealYes;

  @NonNull
  public final TextView tvSure;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so the subclass must
   * match each slot to its position. For example, clIdNo receives slot 6, which holds cl_id_no.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEditLayout clIdNo, CommonEditLayout clIdYes, CommonEditLayout clNameNo,
      CommonEditLayout clNameYes, LinearLayout llRealNo, LinearLayout llRealYes, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIdNo = clIdNo;
    this.clIdYes = clIdYes;
    this.clNameNo = clNameNo;
    this.clNameYes = clNameYes;
    this.llRealNo = llRealNo;
    this.llRealYes = llRealYes;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and inflateInternal returns the binding typed
    // for it. A non-null root with attachToRoot true receives the inflated view as a child.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so adding the returned root view to a parent is
    // up to the caller.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_auth, since the layout id given here decides how
    // the view is bound.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
