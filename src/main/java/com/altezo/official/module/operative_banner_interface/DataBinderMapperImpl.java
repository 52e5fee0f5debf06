/*
 * Data-binding mapper for a module with no layouts of its own: both lookup tables are empty, so
 * getDataBinder returns null and getLayoutId returns 0 for any input. collectDependencies lists
 * three other mappers for the data-binding library to consult instead.
 */
package com.altezo.official.module.operative_banner_interface;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index; SparseIntArray.get returns 0 for a missing key,
     * which is why callers test for a value above 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    // Maps layout tags to layout resource ids.
    private static class LayoutIdHolder {
        /**
         * Holding the tag map in a nested class means it is built on first use of getLayoutId, not
         * when the mapper is loaded.
         */
        static final HashMap<String, Integer> idsByName;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(0);
            idsByName = hashMap;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // For several root views, only the first view's tag is checked.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag yields 0.
        if (str == null || (num = LayoutIdHolder.idsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        return arrayList;
    }
}
