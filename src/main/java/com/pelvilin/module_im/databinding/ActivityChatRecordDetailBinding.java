/*
 * Declares the binding base for the chat-record detail layout. It exposes the layout's
 * RecyclerView and holds a ChooseChatViewModel variable whose setter the subclass implements.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * activity_chat_record_detail and casts the result to this type. The shorter overloads pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.vm.ChooseChatViewModel;

public abstract class ActivityChatRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Returned by getViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected ChooseChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots; rv is stored unchanged in the public final
   * field.
   */
  protected ActivityChatRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable ChooseChatViewModel viewModel);

  @Nullable
  public ChooseChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params and the view is not added
   * to it.
   */
  @NonNull
  public static ActivityChatRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRecordDetailBinding>inflateInternal(inflater, R.layout.activity_chat_record_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params here.
   */
  @NonNull
  public static ActivityChatRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRecordDetailBinding>inflateInternal(inflater, R.layout.activity_chat_record_detail, null, false, component);
  }

  /**
   * The cast holds only if view was inflated from activity_chat_record_detail.
   */
  public static ActivityChatRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatRecordDetailBinding)bind(component, view, R.layout.activity_chat_record_detail);
  }
}
