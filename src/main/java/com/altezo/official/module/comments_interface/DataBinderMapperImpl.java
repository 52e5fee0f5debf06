/*
 * Supplies no bindings of its own. layoutIndexById and the tag map are empty, so both
 * getDataBinder overloads return null and getLayoutId returns LAYOUT_ROOT for every input.
 * collectDependencies names ten other mappers for a merged lookup to consult.
 */
package com.altezo.official.module.comments_interface;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Zero serves as the "no layout" result of getLayoutId and as the tag map's capacity.
     */
    private static final int LAYOUT_ROOT = 0;

    /**
     * Empty resource-id table. SparseIntArray.get returns 0 for absent keys, so no id ever counts
     * as owned here.
     */
    private static final android.util.SparseIntArray layoutIndexById = new android.util.SparseIntArray(0);

    /**
     * Holder class whose empty map is created only when getLayoutId first reads it.
     */
    private static class LayoutTagMap {
        
        static final java.util.HashMap<String, Integer> tagToLayoutId = new java.util.HashMap<String, Integer>(LAYOUT_ROOT);
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
                                                              android.view.View view,
                                                              int layoutResId) {

        // Since the table is empty this test never passes, so the view is not read and null comes
        // back for any id.
        if (layoutIndexById.get(layoutResId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (layoutIndexById.get(layoutResId)) {
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
                                                              android.view.View[] view,
                                                              int layoutResId) {

        // The null and empty array checks come first, so a missing array returns null instead of
        // failing on view[0].
        if (view != null && view.length != 0 && layoutIndexById.get(layoutResId) > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (layoutIndexById.get(layoutResId)) {
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or any tag at all given the empty map, resolves to LAYOUT_ROOT.
        if (tag == null) {
            return LAYOUT_ROOT;
        }
        final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? LAYOUT_ROOT : tmpVal;
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Builds a new list per call, with capacity 10 for the ten mappers added. These are how
        // layouts from other modules become reachable next to this mapper.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
        result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        result.add(new com.altezo.official.util.DataBinderMapperImpl());
        return result;
    }
}
