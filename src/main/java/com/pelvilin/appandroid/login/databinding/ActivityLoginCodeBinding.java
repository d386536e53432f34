/*
 * A typed handle for the activity_login_code layout. It holds a final reference to each view that
 * has an id, plus the bound LoginViewModel and click listener. The static inflate methods inflate
 * that layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated. Both paths go through the registered mapper, which builds
 * ActivityLoginCodeBindingImpl. The setters are abstract and left to that subclass, while the
 * getters only return the protected fields.
 */
package com.pelvilin.appandroid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.android.login.model.LoginViewModel;
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.appandroid.login.R;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editSms;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final ImageView imgClearSms;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvAgreeDeal;

  @NonNull
  public final TextView tvAgreePrivacy;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvShanyan;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtVerityCode;

  /**
   * Returned by getLoginViewModel. The constructor never assigns it, so it stays null until a
   * subclass does.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  @Bindable
  protected OnBindClickListener mListener;

  protected ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPhone, EditText editSms, ImageView imgClearPhone, ImageView imgClearSms,
      ImageView ivAgree, View line1, View line2, View line3, TextView tvAgreeDeal,
      TextView tvAgreePrivacy, TextView tvAreaCode, TextView tvPasswordLogin, TextView tvShanyan,
      TextView txtLogin, TextView txtVerityCode) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks. The
    // views are only stored, and being final they cannot be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
    this.editSms = editSms;
    this.imgClearPhone = imgClearPhone;
    this.imgClearSms = imgClearSms;
    this.ivAgree = ivAgree;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvAgreeDeal = tvAgreeDeal;
    this.tvAgreePrivacy = tvAgreePrivacy;
    this.tvAreaCode = tvAreaCode;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvShanyan = tvShanyan;
    this.txtLogin = txtLogin;
    this.txtVerityCode = txtVerityCode;
  }

  /**
   * There is no body here. Storing the model is left to the concrete subclass, and
   * getLoginViewModel only reflects what that subclass writes to mLoginViewModel.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater take layout params from it even when attachToRoot is false.
    // With attachToRoot true, the inflated views are also added to root.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // layout's root view.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Defers to ViewDataBinding.bind with this layout id. The mapper throws if the view's tag is
    // missing or is not "layout/activity_login_code_0".
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
