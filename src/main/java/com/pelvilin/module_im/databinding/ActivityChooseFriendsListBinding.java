/*
 * Exposes the eight views of activity_choose_friends_list and one bindable variable, an
 * OnBindClickListener, through which the implementation reports clicks. Callers create the binding
 * with inflate or bind and then call setListener; until they do, clicks on the bound views do
 * nothing. getListener returns the value last set, which may be null.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener;
import com.pelvilin.module_im.R;

/**
 * Binding for activity_choose_friends_list: its own title bar (back, title, right button), the
 * frame for FriendsListFragment and the bottom bar (choose all / delete) of the edit mode.
 */
public abstract class ActivityChooseFriendsListBinding extends ViewDataBinding {
  /**
   * Container for the content the screen places in it; the binding only finds it by id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarLeftButton;

  @NonNull
  public final RelativeLayout toolbarLeftLayout;

  /**
   * A TextView rather than an image button, so the right button shows text.
   */
  @NonNull
  public final TextView toolbarRightButton;

  @NonNull
  public final TextView tvChooseAll;

  @NonNull
  public final TextView tvChooseDelete;

  /**
   * Meant to change only through setListener, which also sets the dirty bit, notifies observers
   * and requests a rebind. Writing the field directly skips all three.
   */
  @Bindable
  protected OnBindClickListener mListener;

  /**
   * In this class the parameters are ordered by field name, from frameLayout to tvChooseDelete;
   * the implementation fills each one from its own slot.
   */
  protected ActivityChooseFriendsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, LinearLayout llBottom, TextView title,
      ImageView toolbarLeftButton, RelativeLayout toolbarLeftLayout, TextView toolbarRightButton,
      TextView tvChooseAll, TextView tvChooseDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.llBottom = llBottom;
    this.title = title;
    this.toolbarLeftButton = toolbarLeftButton;
    this.toolbarLeftLayout = toolbarLeftLayout;
    this.toolbarRightButton = toolbarRightButton;
    this.tvChooseAll = tvChooseAll;
    this.tvChooseDelete = tvChooseDelete;
  }

  /**
   * The implementation stores the listener, sets the listener dirty bit, notifies observers of
   * BR.listener and requests a rebind.
   */
  public abstract void setListener(@Nullable OnBindClickListener listener);

  @Nullable
  public OnBindClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityChooseFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the layout to root only when attachToRoot is true. A null root leaves the inflated root
    // without parent layout params.
    return ViewDataBinding.<ActivityChooseFriendsListBinding>inflateInternal(inflater, R.layout.activity_choose_friends_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityChooseFriendsListBinding>inflateInternal(inflater, R.layout.activity_choose_friends_list, null, false, component);
  }

  public static ActivityChooseFriendsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseFriendsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_choose_friends_list tree; the generic bind result
    // is cast to this type.
    return (ActivityChooseFriendsListBinding)bind(component, view, R.layout.activity_choose_friends_list);
  }
}
