/*
 * Holds the three views of activity_updata_mobile and gives the ways to get a binding for that
 * layout. The inflate overloads create the tree from the layout and the bind overloads wrap a tree
 * that exists. Both go through ViewDataBinding, with DataBindingUtil's default component unless a
 * component is passed.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.widget.CommonEditLayout;
import com.pelvilin.module_personcenter.R;

/**
 * Binding for activity_updata_mobile: the new number, the SMS code and the confirm button. No
 * variables.
 */
public abstract class ActivityUpdataMobileBinding extends ViewDataBinding {
  /**
   * Final and set once, so it always refers to the view found when the binding was made. The
   * binding puts no text into it.
   */
  @NonNull
  public final CommonEditLayout celPhone;

  @NonNull
  public final CommonEditLayout celSmsCode;

  /**
   * Any click handling on this button is added by the code that uses the binding, since the
   * binding has no variables.
   */
  @NonNull
  public final TextView tvSure;

  /**
   * The parameters come alphabetically: celPhone, celSmsCode, tvSure.
   */
  protected ActivityUpdataMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEditLayout celPhone, CommonEditLayout celSmsCode, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celPhone = celPhone;
    this.celSmsCode = celSmsCode;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityUpdataMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params, and the tree is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdataMobileBinding>inflateInternal(inflater, R.layout.activity_updata_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdataMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityUpdataMobileBinding>inflateInternal(inflater, R.layout.activity_updata_mobile, null, false, component);
  }

  public static ActivityUpdataMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdataMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view tree inflated from activity_updata_mobile, because the layout id
    // chooses the binding class behind the cast.
    return (ActivityUpdataMobileBinding)bind(component, view, R.layout.activity_updata_mobile);
  }
}
