/*
 * Holds the views of the user-profile screen, keeps the info view model, and provides the inflate
 * and bind entry points. The overloads without a component fill in DataBindingUtil's default
 * component. They then go through inflateInternal or bind with activity_friend_info, which yields
 * the concrete subclass that implements setInfo. Of the shown code, only that setter writes mInfo,
 * and getInfo reads it back, so getInfo stays null until a model is set.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel;

/**
 * Binding for activity_friend_info: a user's card (picture, names, sex, user number), the friend
 * section (remark, album, send message, tip) or the add button, under the title bar. The info
 * variable carries the screen's FriendInfoViewModel; no view reads it.
 */
public abstract class ActivityFriendInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonLableLayout clSetRemark;

  @NonNull
  public final CommonLableLayout clToAlbum;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivSendMessageImg;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llFriendView;

  @NonNull
  public final LinearLayout llToChat;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvNi;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSendMessageText;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected FriendInfoViewModel mInfo;

  /**
   * Receives fourteen views in alphabetical order by field name, not in layout order. The subclass
   * picks the matching slot for each parameter.
   */
  protected ActivityFriendInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLableLayout clSetRemark, CommonLableLayout clToAlbum, ImageView ivHeadPic,
      ImageView ivSendMessageImg, ImageView ivSex, LinearLayout llFriendView, LinearLayout llToChat,
      CommonTitleBar title, TextView tvAddFriend, TextView tvNi, TextView tvNickName, TextView tvNo,
      TextView tvSendMessageText, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSetRemark = clSetRemark;
    this.clToAlbum = clToAlbum;
    this.ivHeadPic = ivHeadPic;
    this.ivSendMessageImg = ivSendMessageImg;
    this.ivSex = ivSex;
    this.llFriendView = llFriendView;
    this.llToChat = llToChat;
    this.title = title;
    this.tvAddFriend = tvAddFriend;
    this.tvNi = tvNi;
    this.tvNickName = tvNickName;
    this.tvNo = tvNo;
    this.tvSendMessageText = tvSendMessageText;
    this.tvTip = tvTip;
  }

  /**
   * The subclass stores the model, marks it dirty, notifies BR.info and requests a rebind.
   */
  public abstract void setInfo(@Nullable FriendInfoViewModel info);

  @Nullable
  public FriendInfoViewModel getInfo() {
    // Returns the model last passed to setInfo, or null if none has been set.
    return mInfo;
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendInfoBinding>inflateInternal(inflater, R.layout.activity_friend_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<ActivityFriendInfoBinding>inflateInternal(inflater, R.layout.activity_friend_info, null, false, component);
  }

  public static ActivityFriendInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding produced for the view. That binding is only of this type when the
    // view comes from activity_friend_info.
    return (ActivityFriendInfoBinding)bind(component, view, R.layout.activity_friend_info);
  }
}
