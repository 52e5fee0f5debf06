/*
 * Gives the data-binding framework a mapper for a module that registers no layouts, and lists
 * nineteen other mappers for the framework to consult. Lookups by id or by tag name always miss,
 * because both tables start and stay empty. The real work of this class is therefore
 * collectDependencies, which names the modules whose layouts can be bound.
 */
package com.altezo.official.module.purelife_impl;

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
        // The table is empty, so the lookup yields 0 for every id. As a result the view's tag is
        // never read and the method always returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Short-circuit order matters here. The null test runs before views.length and the length
        // test runs before views[0], so a null or empty array returns null without an exception.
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
        // A null tag is answered with 0 up front, rather than being passed into the HashMap
        // lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.idByName.get(tag);
        // Unboxing a null Integer would throw, so a missing name is mapped to 0. With the empty
        // map, any tag such as "layout/foo_0" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 19 equals the number of add calls below. The list is newly allocated on
        // every call, so callers may modify it without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.ad.ad_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.me_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.purelife_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.share_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
        result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.util.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holding the map in a static nested class means it is created lazily, on the first
     * getLayoutId call with a non-null tag.
     */
    private static class LayoutIdHolder {
        static final HashMap<String,Integer> idByName = new HashMap<String,Integer>(0);
    }
    /**
     * Read by both getDataBinder overloads. It has no entries, so every id maps to the default of
     * 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);
    //Empty SparseIntArray
}
