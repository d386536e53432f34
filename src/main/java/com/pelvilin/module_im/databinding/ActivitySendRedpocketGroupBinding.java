/*
 * Declares the typed view holder for the red-pocket group screen layout, exposing a SmartTabLayout
 * and a ViewPager as fields and a bindable RedPocketViewModel. The static inflate and bind
 * factories all resolve to the same layout resource through ViewDataBinding, and the concrete
 * subclass supplies the variable setter.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivitySendRedpocketGroupBinding extends ViewDataBinding {
  @NonNull
  public final SmartTabLayout st;

  @NonNull
  public final ViewPager vp;

  /**
   * Holds the view model handed to setVm; getVm returns it as stored, and it may be null until a
   * caller sets one.
   */
  @Bindable
  protected RedPocketViewModel mVm;

  protected ActivitySendRedpocketGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartTabLayout st, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.st = st;
    this.vp = vp;
  }

  /**
   * Left abstract so the concrete binding decides whether storing the view model also schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable RedPocketViewModel vm);

  @Nullable
  public RedPocketViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySendRedpocketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally registered binding component, which lets binding adapters that need a
    // component be found without passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedpocketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and wraps the result; when attachToRoot is false the
    // parent is used only for layout parameters.
    return ViewDataBinding.<ActivitySendRedpocketGroupBinding>inflateInternal(inflater, R.layout.activity_send_redpocket_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRedpocketGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedpocketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root view has no layout parameters from a
    // container until the caller adds it to one.
    return ViewDataBinding.<ActivitySendRedpocketGroupBinding>inflateInternal(inflater, R.layout.activity_send_redpocket_group, null, false, component);
  }

  public static ActivitySendRedpocketGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendRedpocketGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout; bind looks up the
    // binding type by the layout id passed here.
    return (ActivitySendRedpocketGroupBinding)bind(component, view, R.layout.activity_send_redpocket_group);
  }
}
