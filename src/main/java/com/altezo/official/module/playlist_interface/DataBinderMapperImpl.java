/*
 * Answers data-binding lookups for a module with no bound layouts of its own, so every lookup here
 * finds nothing. The framework is instead given the peer mappers to ask. Both tables are empty, so
 * getLayoutId yields 0 and both getDataBinder overloads return null before reaching their tag
 * checks.
 */
package com.altezo.official.module.playlist_interface;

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
        // SparseIntArray.get returns 0 for an absent key. With the empty table, any layoutId, for
        // example 12345, gives 0, so the tag check is skipped and null is returned.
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
        // One early branch handles a null array, an empty array and an unknown layout. Only a
        // known layout with at least one view would reach the check on the first view's tag.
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
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list is built on every call, and its capacity of 8 matches the eight mappers
        // added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
        return result;
    }

    /**
     * The nested holder delays creating the name map until getLayoutId first reads it, because
     * Java initialises a nested class only on first use.
     */
    private static class LayoutIdHolder {
        static final HashMap<String,Integer> idByName = new HashMap<String,Integer>(0);
    }
    private static final SparseIntArray layoutIds = new SparseIntArray(0);
    //Empty SparseIntArray
}
