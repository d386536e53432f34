/*
 * Abstract binding for the emoji panel layout. It exposes the emoji and gif tab images, the page
 * indicator and the emoji pager, and it holds three bindable variables: an emoji click listener, a
 * ChatViewModel.Listener and a ChatViewModel. The setters are abstract so the concrete binding can
 * mark its own dirty bits and request a rebind, while the getters simply return the stored fields.
 * The static inflate and bind overloads all resolve to R.layout.layout_emoijs, and the ones
 * without a component use DataBindingUtil's default component.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.help.emoji.EmotionViewPager;
import com.pelvilin.module_im.leancloud.ui.ChatActivity;
import com.pelvilin.module_im.leancloud.vm.ChatViewModel;
import com.rd.PageIndicatorView;

public abstract class LayoutEmoijsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final EmotionViewPager pagerEmoji;

  @Bindable
  protected ChatActivity.OnEmojiClickListener mEmojiListener;

  /**
   * Receives the tab clicks and the send click. The concrete binding reads it at click time rather
   * than during binding.
   */
  @Bindable
  protected ChatViewModel.Listener mListener;

  /**
   * Source of the observed isGifEmoji flag, gifLists and chatContent. Replacing it re-registers
   * observers on the new instance's fields.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   */
  protected LayoutEmoijsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEmoji, ImageView imgGif, PageIndicatorView pageIndicatorView,
      EmotionViewPager pagerEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmoji = imgEmoji;
    this.imgGif = imgGif;
    this.pageIndicatorView = pageIndicatorView;
    this.pagerEmoji = pagerEmoji;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind. A null listener is
   * allowed.
   */
  public abstract void setEmojiListener(@Nullable ChatActivity.OnEmojiClickListener emojiListener);

  @Nullable
  public ChatActivity.OnEmojiClickListener getEmojiListener() {
    return mEmojiListener;
  }

  /**
   * A null listener is allowed; clicks then do nothing.
   */
  public abstract void setListener(@Nullable ChatViewModel.Listener listener);

  @Nullable
  public ChatViewModel.Listener getListener() {
    return mListener;
  }

  /**
   * Passing null leaves the panel in its non-gif state with no gif data.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutEmoijsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmoijsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<LayoutEmoijsBinding>inflateInternal(inflater, R.layout.layout_emoijs, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmoijsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmoijsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmoijsBinding>inflateInternal(inflater, R.layout.layout_emoijs, null, false, component);
  }

  @NonNull
  public static LayoutEmoijsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmoijsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_emoijs.
    return (LayoutEmoijsBinding)bind(component, view, R.layout.layout_emoijs);
  }
}
