/*
 * Stand-in for the data binding mapper of the JCamera library module (com.longrou.jcamera), which
 * no Maven repository serves; the app's module_im mapper names it among its dependencies. JCamera is
 * a device part and this stand-in has no layouts, so the mapper knows no layout and no BR id.
 */
package com.longrou.jcamera;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
