/*
 * Holds the seven profile row views of activity_person_profile and two bindable variables: a click
 * listener and a UserInfoViewModel. The setters are abstract, so a concrete subclass decides how a
 * new value reaches the rows. The getters only return the stored field. The inflate overloads
 * create the tree from the layout and the bind overloads wrap a tree that exists, both through
 * ViewDataBinding with DataBindingUtil's default component unless one is given.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.common.vm.UserInfoViewModel;

/**
 * Binding for activity_person_profile: the profile rows (avatar, nickname, number, QR code, sex,
 * birthday, phone), plus the click listener and the user info view model variables.
 */
public abstract class ActivityPersonProfileBinding extends ViewDataBinding {
  /**
   * The rows are final and set once in the constructor, so they refer to the views found when the
   * binding was made.
   */
  @NonNull
  public final CommonLableLayout clDate;

  @NonNull
  public final CommonLableLayout clHeadPic;

  @NonNull
  public final CommonLableLayout clMobile;

  @NonNull
  public final CommonLableLayout clNickname;

  @NonNull
  public final CommonLableLayout clQrcode;

  @NonNull
  public final CommonLableLayout clSex;

  @NonNull
  public final CommonLableLayout clYongliaoNo;

  @Bindable
  protected OnBindClickListener mLisenter;

  /**
   * Also null until setPersonInfo is called. It is protected so the concrete subclass can read it
   * while binding.
   */
  @Bindable
  protected UserInfoViewModel mPersonInfo;

  /**
   * The parameters come in alphabetical order of the field names, not in the order of the rows on
   * screen, so a subclass must pass each view in its named position.
   */
  protected ActivityPersonProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout clDate, CommonLableLayout clHeadPic, CommonLableLayout clMobile,
      CommonLableLayout clNickname, CommonLableLayout clQrcode, CommonLableLayout clSex,
      CommonLableLayout clYongliaoNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDate = clDate;
    this.clHeadPic = clHeadPic;
    this.clMobile = clMobile;
    this.clNickname = clNickname;
    this.clQrcode = clQrcode;
    this.clSex = clSex;
    this.clYongliaoNo = clYongliaoNo;
  }

  /**
   * The subclass stores the listener and requests a rebind. Null is allowed by the annotation.
   */
  public abstract void setLisenter(@Nullable OnBindClickListener lisenter);

  @Nullable
  public OnBindClickListener getLisenter() {
    // Returns whatever mLisenter holds at the call, which is null before setLisenter runs.
    return mLisenter;
  }

  /**
   * Null is allowed, so the concrete binding has to handle a profile with no view model.
   */
  public abstract void setPersonInfo(@Nullable UserInfoViewModel personInfo);

  @Nullable
  public UserInfoViewModel getPersonInfo() {
    // This is a plain field read, so it needs no pending binding pass to reflect the last
    // setPersonInfo call.
    return mPersonInfo;
  }

  @NonNull
  public static ActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so root only supplies layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id both picks the layout to inflate and selects the binding class, and the
    // generic type casts the result.
    return ViewDataBinding.<ActivityPersonProfileBinding>inflateInternal(inflater, R.layout.activity_person_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned tree stands alone with no parent layout params.
    return ViewDataBinding.<ActivityPersonProfileBinding>inflateInternal(inflater, R.layout.activity_person_profile, null, false, component);
  }

  public static ActivityPersonProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose tree came from activity_person_profile.
    return (ActivityPersonProfileBinding)bind(component, view, R.layout.activity_person_profile);
  }
}
