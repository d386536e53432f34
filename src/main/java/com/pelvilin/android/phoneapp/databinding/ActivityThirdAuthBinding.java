/*
 * Abstract binding for activity_third_auth. It exposes the six views with ids as public fields and
 * offers static inflate and bind helpers. The generated Impl subclass finds the views and hands
 * them to the constructor. Both helpers go through the data binding runtime with this layout's id,
 * so the module mapper picks the Impl and checks the root's tag.
 */
package com.pelvilin.android.phoneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.phoneapp.R;

/**
 * Binding for activity_third_auth: the partner app's logo and name, the user's avatar and nickname,
 * and the allow and refuse buttons. No variables.
 */
public abstract class ActivityThirdAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView appLogo;

  @NonNull
  public final android.widget.TextView appName;

  @NonNull
  public final android.widget.ImageView ivHeadPic;

  @NonNull
  public final android.widget.TextView tvRefuse;

  @NonNull
  public final android.widget.TextView tvSure;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * Called by subclasses with views already found in the inflated tree; _localFieldCount is 0 from
   * the Impl, because nothing here is observed.
   */
  protected ActivityThirdAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView appLogo,
      android.widget.TextView appName,
      android.widget.ImageView ivHeadPic,
      android.widget.TextView tvRefuse,
      android.widget.TextView tvSure,
      android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.appName = appName;
    this.ivHeadPic = ivHeadPic;
    this.tvRefuse = tvRefuse;
    this.tvSure = tvSure;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityThirdAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_third_auth and returns the binding that the mapper builds; the
    // default overload supplies DataBindingUtil's default component.
    return ViewDataBinding.<ActivityThirdAuthBinding>inflateInternal(inflater, R.layout.activity_third_auth, root, attachToRoot, component);
  }

  public static ActivityThirdAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's root tag is missing or names a layout other than
    // activity_third_auth.
    return (ActivityThirdAuthBinding)bind(component, view, R.layout.activity_third_auth);
  }
}
