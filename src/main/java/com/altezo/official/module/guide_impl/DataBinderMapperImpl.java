/*
 * Maps the guide module's four layouts to their binding classes for Android data binding.
 * idsByName turns a root view's tag into a resource id for getLayoutId. layoutIds turns a resource
 * id into a local index from 1 to 4, which getDataBinder switches on to build the matching binding
 * once the view's tag agrees. collectDependencies names ten further mappers.
 */
package com.altezo.official.module.guide_impl;

import guide_binding.FragmentGuideBinding;
import guide_binding.LayoutGuide1Binding;
import guide_binding.LayoutGuide2Binding;
import guide_binding.LayoutGuide3Binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tornero.altezo.official.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    // Maps layout resource ids to the local binding index used in getDataBinder.
    private static final SparseIntArray layoutIds;

    /**
     * Java initializes this nested class, and fills its table, only when idsByName is first read,
     * which happens in getLayoutId rather than in getDataBinder.
     */
    private static class LayoutIds {
        static final HashMap<String, Integer> idsByName = new HashMap<>(4);

        static {
            // Keys are the layout name plus a _0 suffix, the tag an inflated root view carries.
            // getDataBinder compares against the same literals, so a key changed here must change
            // there too.
            idsByName.put("layout/fragment_guide_0", Integer.valueOf(R.layout.fragment_guide));
            idsByName.put("layout/layout_guide_1_0", Integer.valueOf(R.layout.layout_guide_1));
            idsByName.put("layout/layout_guide_2_0", Integer.valueOf(R.layout.layout_guide_2));
            idsByName.put("layout/layout_guide_3_0", Integer.valueOf(R.layout.layout_guide_3));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        // Indices start at 1 because SparseIntArray.get returns 0 for an unknown id, and
        // getDataBinder reads 0 as not one of these layouts.
        sparseIntArray.put(R.layout.fragment_guide, 1);
        sparseIntArray.put(R.layout.layout_guide_1, 2);
        sparseIntArray.put(R.layout.layout_guide_2, 3);
        sparseIntArray.put(R.layout.layout_guide_3, 4);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Dispatch takes two steps: the resource id picks the case, then the view's tag must match
        // that case's string. For example, R.layout.layout_guide_2 gives index 3, and a view
        // tagged layout/layout_guide_2_0 yields a LayoutGuide2Binding.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/fragment_guide_0".equals(tag)) {
                        return new FragmentGuideBinding(component, view);
                    }
                    // The id was recognized but the tag names something else. This includes a
                    // non-String tag, since equals is called on the literal.
                    throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
                case 2:
                    if ("layout/layout_guide_1_0".equals(tag)) {
                        return new LayoutGuide1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_guide_1 is invalid. Received: " + tag);
                case 3:
                    if ("layout/layout_guide_2_0".equals(tag)) {
                        return new LayoutGuide2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_guide_2 is invalid. Received: " + tag);
                case 4:
                    if ("layout/layout_guide_3_0".equals(tag)) {
                        return new LayoutGuide3Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_guide_3 is invalid. Received: " + tag);
                default:
                    return null;
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For a known layout whose first view is tagged, the result is still null, because no case
        // here builds a binding from several roots.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = LayoutIds.idsByName.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.guide_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        result.add(new com.altezo.official.util.DataBinderMapperImpl());
        return result;
    }
}
