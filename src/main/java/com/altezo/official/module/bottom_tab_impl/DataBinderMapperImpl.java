/*
 * Maps the bottom tab layout to its generated binding, by layout id and by the root view's tag,
 * and hands other layouts to the base and interface modules' mappers.
 */
package com.altezo.official.module.bottom_tab_impl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.FragmentMainBottomTabBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The data-binding mapper of the bottom tab module: the bar's layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The tag the layout's root view carries; it must match before the binding is built.
     */
    private static final String TAG = "layout/fragment_main_bottom_tab_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id gets null here.
        if (layoutId != com.tornero.altezo.official.R.layout.fragment_main_bottom_tab) {
            return null;
        }
        Object tag = view.getTag();
        if (TAG.equals(tag)) {
            return new FragmentMainBottomTabBinding(component, view);
        }
        // The right layout id with any other root tag is rejected rather than bound.
        throw new IllegalArgumentException("The tag for fragment_main_bottom_tab is invalid. Received: " + tag);
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands for an unknown tag.
        return TAG.equals(tag) ? com.tornero.altezo.official.R.layout.fragment_main_bottom_tab : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The mappers of the modules this one builds on, so their layouts are mapped too.
        return Arrays.asList(new com.altezo.official.base_impl.DataBinderMapperImpl(),
                new com.altezo.official.module.bottom_tab_interface.DataBinderMapperImpl());
    }
}
