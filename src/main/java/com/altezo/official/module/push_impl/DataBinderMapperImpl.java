/*
 * Provides the data-binding mapper for a module that binds no layouts itself, and names twenty-one
 * other module mappers for the framework to search. Layout ids and tag names are looked up in two
 * tables that are empty. Every getLayoutId call therefore returns 0, and both getDataBinder
 * overloads return null.
 */
package com.altezo.official.module.push_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Lookup of an id absent from the SparseIntArray returns 0. Since the array is empty, any
        // id, for example 7, yields 0 and the null return is reached.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // This exception could only occur for a registered layout whose root view carries no
            // tag; with no layouts registered, it is unreachable here.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Evaluated left to right: a null array, a zero-length array, or an unregistered layout
        // each end in the else branch and return null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags are rejected before the map is consulted, so a null key never reaches the
        // HashMap.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.idByName.get(tag);
        // A missing entry comes back as a null Integer; the ternary turns it into 0 instead of
        // letting unboxing throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Allocated anew per call, with capacity 21 to match the count of mappers added; the order
        // of the adds is the order of the returned list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.apm_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.notification.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.push_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.trending_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
        result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.util.DataBinderMapperImpl());
        return result;
    }

    /**
     * The static nested class defers creating the map until its first use in getLayoutId.
     */
    private static class LayoutIdHolder {
        static final HashMap<String,Integer> idByName = new HashMap<String,Integer>(0);
    }
    /**
     * The id table is empty, so both getDataBinder overloads see 0 for every layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);
    //Empty SparseIntArray
}
