/*
 * Declares the typed view holder for the activity_setting_group_manager layout, with
 * avatarGridView and tvAddManager views and three bindable variables: an avatar-item listener, a
 * GroupManagerViewModel and a click listener. Getters read the protected fields directly. Setters
 * are abstract so the concrete binding can set its dirty bits and schedule a rebind. The static
 * inflate and bind methods inflate the layout or attach to an existing view, and the overloads
 * without a component use DataBindingUtil's default component.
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

import com.pelvilin.module_im.R;

public abstract class ActivitySettingGroupManagerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.pelvilin.android.widght.AvatarGridView avatarGridView;
    @NonNull
    public final android.widget.TextView tvAddManager;
    // variables
    @Bindable
    protected com.pelvilin.android.widght.AvatarGridView.OnIconItemListener mAvatarListener;
    /**
     * Null until setViewModel is called, and each getter returns the last value set.
     */
    @Bindable
    protected com.pelvilin.module_im.chat.vm.GroupManagerViewModel mViewModel;
    /**
     * Null until setListener is called. Implementations are expected to read it when a click
     * arrives.
     */
    @Bindable
    protected com.pelvilin.app.uiframework.base.listener.OnBindClickListener mListener;

    protected ActivitySettingGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvilin.android.widght.AvatarGridView avatarGridView
        , android.widget.TextView tvAddManager
        ) {
        // _localFieldCount is the number of observable slots the subclass needs. The two views
        // come from the subclass after it has mapped the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarGridView = avatarGridView;
        this.tvAddManager = tvAddManager;
    }
    //getters and abstract setters
    public abstract void setViewModel(@Nullable com.pelvilin.module_im.chat.vm.GroupManagerViewModel ViewModel);
    /**
     * May return null when no view model has been set.
     */
    @Nullable
    public com.pelvilin.module_im.chat.vm.GroupManagerViewModel getViewModel() {return mViewModel;}
    /**
     * Implementations store the listener and mark it for the next binding pass.
     */
    public abstract void setAvatarListener(@Nullable com.pelvilin.android.widght.AvatarGridView.OnIconItemListener AvatarListener);
    @Nullable
    public com.pelvilin.android.widght.AvatarGridView.OnIconItemListener getAvatarListener() {return mAvatarListener;}
    public abstract void setListener(@Nullable com.pelvilin.app.uiframework.base.listener.OnBindClickListener Listener);
    @Nullable
    public com.pelvilin.app.uiframework.base.listener.OnBindClickListener getListener() {return mListener;}

    //statics
    @NonNull
    public static ActivitySettingGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The result's parent and attachment follow root and
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_setting_group_manager and casts the binding that
        // inflateInternal returns.
        return (ActivitySettingGroupManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_group_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (ActivitySettingGroupManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_group_manager, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySettingGroupManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingGroupManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ActivitySettingGroupManagerBinding)bind(bindingComponent, view, R.layout.activity_setting_group_manager);
    }



}
