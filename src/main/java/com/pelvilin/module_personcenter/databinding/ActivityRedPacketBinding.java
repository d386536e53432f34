/*
 * Declares the eight views of activity_red_packet as public fields that are fixed at construction.
 * The layout has no binding variables, so the class offers only static factories. The inflate
 * overloads and bind all resolve to R.layout.activity_red_packet. Those without a component
 * argument use DataBindingUtil's default component.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.module_personcenter.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView ivHeadPic;
    @NonNull
    public final SmartTabLayout st;
    @NonNull
    public final CommonTitleBar title;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final ViewPager vp;
    /**
     * Called by the concrete binding with views already found in the inflated layout. Each
     * argument is stored unchanged.
     */
    protected ActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ImageView ivHeadPic, SmartTabLayout st, CommonTitleBar title,
        TextView tvCount, TextView tvMoney, TextView tvUserName, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivHeadPic = ivHeadPic;
        this.st = st;
        this.title = title;
        this.tvCount = tvCount;
        this.tvMoney = tvMoney;
        this.tvUserName = tvUserName;
        this.vp = vp;
    }

    @NonNull
    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides the layout parameters, and the inflated root view is added to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, null, false, component);
    }

    public static ActivityRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_red_packet for the cast to hold.
        return (ActivityRedPacketBinding)bind(component, view, R.layout.activity_red_packet);
    }
}
