/*
 * Acts as a data binding mapper with no layouts of its own. Its lookup tables are empty, so both
 * getDataBinder overloads return null and getLayoutId returns LAYOUT_ROOT for every input. Its
 * real effect comes from collectDependencies, which names eight other mappers for a merged lookup
 * to consult.
 */
package com.altezo.official.module.channel_interface;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Zero is both the "no layout" answer from getLayoutId and the HashMap capacity below.
     */
    private static final int LAYOUT_ROOT = 0;

    /**
     * Maps a layout resource id to a layout index and is left empty. SparseIntArray.get returns 0
     * for an absent key, so the > 0 checks below never pass.
     */
    private static final android.util.SparseIntArray layoutIndexById = new android.util.SparseIntArray(0);

    /**
     * Holder class, so its map is built only when getLayoutId first touches it.
     */
    private static class LayoutTagMap {
        
        static final java.util.HashMap<String, Integer> tagToLayoutId = new java.util.HashMap<String, Integer>(LAYOUT_ROOT);
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
                                                              android.view.View view,
                                                              int layoutResId) {

        // Only a positive index marks a layout this mapper owns; with the table empty, every id
        // falls through to null.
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

        // Multi-root variant: a null or empty array returns null before any tag is read, and
        // otherwise only the first root's tag is checked.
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
        // A null tag and a tag missing from the empty map both yield LAYOUT_ROOT.
        if (tag == null) {
            return LAYOUT_ROOT;
        }
        final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? LAYOUT_ROOT : tmpVal;
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Builds a new list on every call, with capacity 8 for the eight mappers added. A merged
        // mapper also consults these, so their layouts resolve alongside this module.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(8);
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
}
