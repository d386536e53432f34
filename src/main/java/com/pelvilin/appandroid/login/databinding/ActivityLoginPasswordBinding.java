/*
 * Declares the typed view handles and the bindable variables for the activity_login_password
 * layout and leaves both setters abstract for a concrete subclass to implement. Each static
 * inflate and bind factory resolves through ViewDataBinding with that layout id, and the shorter
 * overloads only add DataBindingUtil's default component.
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

/**
 * The view fields are final and set once by the constructor from whatever the subclass passes in,
 * so they stay fixed for the life of the binding.
 */
public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final ImageView imgClearPwd;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView mobileLogin;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final TextView txtLogin;

  /**
   * Holds the value last given to setLoginViewModel; getLoginViewModel returns null until it has
   * been set.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  @Bindable
  protected OnBindClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass will register, passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPassword, EditText editPhone, ImageView imgClearPhone, ImageView imgClearPwd,
      View line1, View line2, View line3, TextView mobileLogin, TextView tvAreaCode,
      TextView tvForgetPassword, TextView tvSmsLogin, TextView txtLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.imgClearPhone = imgClearPhone;
    this.imgClearPwd = imgClearPwd;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.mobileLogin = mobileLogin;
    this.tvAreaCode = tvAreaCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSmsLogin = tvSmsLogin;
    this.txtLogin = txtLogin;
  }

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
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to build, and the cast relies on it being
    // this layout.
    return (ActivityLoginPasswordBinding)ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, since root is null and attachToRoot is false.
    return (ActivityLoginPasswordBinding)ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  /**
   * Binds an already-inflated view using DataBindingUtil's default component.
   */
  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from activity_login_password for the cast to this type to hold.
    return (ActivityLoginPasswordBinding)bind(component, view, R.layout.activity_login_password);
  }
}
