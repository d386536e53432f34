/*
 * Gives typed access to the four views of the group chat page layout: a LinearLayout, a sliding
 * tab strip, a search title bar and a ViewPager. It also holds the static entry points that create
 * a binding for that layout. Each inflate overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * hands R.layout.activity_group_chat_page to ViewDataBinding, and bind does the same for a view
 * that is already inflated.
 */
package com.pelvilin.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvilin.app.uiframework.widget.SearchFullTitleBarView;
import com.pelvilin.module_im.R;

public abstract class ActivityGroupChatPageBinding extends ViewDataBinding {

  /**
   * Holds the layout's top LinearLayout. It is unrelated to the ViewGroup parameter also named
   * root in the inflate overloads, which is the parent container.
   */
  public final LinearLayout root;

  public final SlidingTabLayout tabLayout;

  public final SearchFullTitleBarView titleBar;

  public final ViewPager viewPager;

  protected ActivityGroupChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, SlidingTabLayout tabLayout, SearchFullTitleBarView titleBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the inflated layout is added to root as a child; with false, root only
   * supplies layout parameters.
   */
  public static ActivityGroupChatPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupChatPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityGroupChatPageBinding>inflateInternal(inflater, R.layout.activity_group_chat_page, root, attachToRoot, component);
  }

  public static ActivityGroupChatPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupChatPageBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the layout is inflated standalone and the caller must
    // attach it.
    return ViewDataBinding.<ActivityGroupChatPageBinding>inflateInternal(inflater, R.layout.activity_group_chat_page, null, false, component);
  }

  public static ActivityGroupChatPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupChatPageBinding bind(View view, Object component) {
    // Looks the view up against the chat page layout id and narrows the result to this binding
    // type.
    return (ActivityGroupChatPageBinding)bind(component, view, R.layout.activity_group_chat_page);
  }
}
