/*
 * Data-binding mapper with no layouts of its own: both lookup tables are empty, so getDataBinder
 * returns null for any input and getLayoutId returns 0 for every tag. collectDependencies supplies
 * 11 other module mappers for the data-binding library to consult.
 */
package com.altezo.official.module.play_background_interface;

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
     * An empty table from resource id to index; get returns its default of 0 for every id.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    // Maps layout tags to layout resource ids.
    private static class LayoutIdHolder {
        /**
         * Tag-to-resource-id map, built when this holder class is first used and left empty.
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
        // The tag check is reached only for a layout given a positive index in layoutIds; with
        // none registered, this branch is never entered.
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
        // The same rule applies to view arrays: only the first element's tag is checked, and only
        // for registered layouts.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null tag is caught before the map lookup, and unknown tags also give 0.
        if (str == null || (num = LayoutIdHolder.idsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 11 matches the number of mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.module.play_popup_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.module.risk_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.player.DataBinderMapperImpl());
        return arrayList;
    }
}
