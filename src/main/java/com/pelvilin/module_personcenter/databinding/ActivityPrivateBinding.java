/*
 * Holds the eight views of the activity_private layout as public final fields. It offers static
 * factories that either inflate the layout or attach to a view that is already inflated. Each
 * factory path ends in ViewDataBinding.inflateInternal or bind, always with
 * R.layout.activity_private. The fields are set once, by a constructor that the concrete binding
 * calls with views already found in the layout.
 */
package com.pelvilin.module_personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.ielse.view.SwitchView;

import com.pelvilin.app.uiframework.widget.CommonLableLayout;
import com.pelvilin.module_personcenter.R;

public abstract class ActivityPrivateBinding extends ViewDataBinding {
    @NonNull
    public final CommonLableLayout clBlacklist;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final SwitchView svCard;
    @NonNull
    public final SwitchView svGroupChat;
    @NonNull
    public final SwitchView svMobile;
    @NonNull
    public final SwitchView svNeedCheck;
    @NonNull
    public final SwitchView svQrcode;
    @NonNull
    public final SwitchView svYongliaoNo;
    /**
     * _localFieldCount is passed unchanged to the base class and sets how many observable fields
     * the binding can watch.
     */
    protected ActivityPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonLableLayout clBlacklist, View lineBottom, SwitchView svCard, SwitchView svGroupChat,
        SwitchView svMobile, SwitchView svNeedCheck, SwitchView svQrcode, SwitchView svYongliaoNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBlacklist = clBlacklist;
        this.lineBottom = lineBottom;
        this.svCard = svCard;
        this.svGroupChat = svGroupChat;
        this.svMobile = svMobile;
        this.svNeedCheck = svNeedCheck;
        this.svQrcode = svQrcode;
        this.svYongliaoNo = svYongliaoNo;
    }

    @NonNull
    public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. root supplies the layout parameters, and
        // attachToRoot decides whether the inflated layout is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivateBinding>inflateInternal(inflater, R.layout.activity_private, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the returned root view
        // to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivateBinding>inflateInternal(inflater, R.layout.activity_private, null, false, component);
    }

    public static ActivityPrivateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_private. The cast relies on that layout id
        // producing this binding type.
        return (ActivityPrivateBinding)bind(component, view, R.layout.activity_private);
    }
}
