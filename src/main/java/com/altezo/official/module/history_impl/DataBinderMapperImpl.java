/*
 * Binds each of the history module's fourteen layouts to its own binding class for Android data
 * binding. idsByName resolves a root view's tag to a layout resource id for getLayoutId. layoutIds
 * resolves a resource id to a local index from 1 to 14 for getDataBinder, which then insists that
 * the view's tag names that same layout before constructing the binding. Ids absent from both
 * tables return null or 0 here, and collectDependencies lists twenty-four other mappers.
 */
package com.altezo.official.module.history_impl;

import history_binding.FragmentClearHistoryBinding;
import history_binding.FragmentClearLocalRecentBinding;
import history_binding.FragmentHistoryInsideListBinding;
import history_binding.LayoutHistoryInsideHeadBinding;
import history_binding.LayoutHistoryInsideEmptyBinding;
import history_binding.FragmentLocalRecentOptionBinding;
import history_binding.LayoutHistoryOutsideItemBinding;
import history_binding.LayoutHistoryEntranceItemBinding;
import history_binding.LayoutHistoryOptionItemBinding;
import history_binding.FragmentHistoryInsideOptionBinding;
import history_binding.LayoutHistoryOutsideGroupBinding;
import history_binding.LayoutHistoryInsideFootBinding;
import history_binding.LayoutHistoryInsideErrorBinding;
import history_binding.LayoutHistoryInsideSearchBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.tornero.altezo.official.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in getDataBinder.
    private static final SparseIntArray layoutIds;

    /**
     * Java initializes this nested class, and runs its static block, only when idsByName is first
     * read, which happens in getLayoutId.
     */
    private static class LayoutIds {
        static final HashMap<String, Integer> idsByName = new HashMap<>(14);

        static {
            // Each key is a layout name with the _0 suffix that a tagged root view carries. The
            // same literal appears in the matching switch case of getDataBinder, so the two must
            // change together.
            idsByName.put("layout/fragment_clear_history_0", Integer.valueOf(R.layout.fragment_clear_history));
            idsByName.put("layout/fragment_clear_local_recent_0", Integer.valueOf(R.layout.fragment_clear_local_recent));
            idsByName.put("layout/fragment_history_inside_list_0", Integer.valueOf(R.layout.fragment_history_inside_list));
            idsByName.put("layout/fragment_history_inside_option_0", Integer.valueOf(R.layout.fragment_history_inside_option));
            idsByName.put("layout/fragment_local_recent_option_0", Integer.valueOf(R.layout.fragment_local_recent_option));
            idsByName.put("layout/layout_history_entrance_item_0", Integer.valueOf(R.layout.layout_history_entrance_item));
            idsByName.put("layout/layout_history_inside_empty_0", Integer.valueOf(R.layout.layout_history_inside_empty));
            idsByName.put("layout/layout_history_inside_error_0", Integer.valueOf(R.layout.layout_history_inside_error));
            idsByName.put("layout/layout_history_inside_foot_0", Integer.valueOf(R.layout.layout_history_inside_foot));
            idsByName.put("layout/layout_history_inside_head_0", Integer.valueOf(R.layout.layout_history_inside_head));
            idsByName.put("layout/layout_history_inside_search_0", Integer.valueOf(R.layout.layout_history_inside_search));
            idsByName.put("layout/layout_history_option_item_0", Integer.valueOf(R.layout.layout_history_option_item));
            idsByName.put("layout/layout_history_outside_group_0", Integer.valueOf(R.layout.layout_history_outside_group));
            idsByName.put("layout/layout_history_outside_item_0", Integer.valueOf(R.layout.layout_history_outside_item));
        }
    }

    static {
        // Filled in the outer class's static initializer, so the id-to-index table is ready before
        // any getDataBinder call, unlike the tag table, which waits for its first read.
        SparseIntArray sparseIntArray = new SparseIntArray(14);
        layoutIds = sparseIntArray;
        // Index order follows the alphabetical layout names and must agree with the case numbers
        // in getDataBinder. For example, R.layout.fragment_clear_history maps to 1, which builds
        // FragmentClearHistoryBinding. Zero is left unused because SparseIntArray.get returns 0
        // for ids not put here.
        sparseIntArray.put(R.layout.fragment_clear_history, 1);
        sparseIntArray.put(R.layout.fragment_clear_local_recent, 2);
        sparseIntArray.put(R.layout.fragment_history_inside_list, 3);
        sparseIntArray.put(R.layout.fragment_history_inside_option, 4);
        sparseIntArray.put(R.layout.fragment_local_recent_option, 5);
        sparseIntArray.put(R.layout.layout_history_entrance_item, 6);
        sparseIntArray.put(R.layout.layout_history_inside_empty, 7);
        sparseIntArray.put(R.layout.layout_history_inside_error, 8);
        sparseIntArray.put(R.layout.layout_history_inside_foot, 9);
        sparseIntArray.put(R.layout.layout_history_inside_head, 10);
        sparseIntArray.put(R.layout.layout_history_inside_search, 11);
        sparseIntArray.put(R.layout.layout_history_option_item, 12);
        sparseIntArray.put(R.layout.layout_history_outside_group, 13);
        // This is the highest index, 14. An index added here needs a matching case below, or the
        // switch passes it through to return null.
        sparseIntArray.put(R.layout.layout_history_outside_item, 14);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.layout_history_inside_foot gives 9, and a view tagged
        // layout/layout_history_inside_foot_0 then yields a LayoutHistoryInsideFootBinding, while
        // any other tag throws. An id from another module gives 0 and goes straight to return
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag check comes before the switch, so a known layout with an untagged root fails
            // with this message whichever of the fourteen it is.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so none falls into the next. With no
            // default, only an index missing from the cases would reach the final return.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/fragment_clear_history_0".equals(tag)) {
                        return new FragmentClearHistoryBinding(component, view);
                    }
                    // A recognized id with a mismatched tag ends here, for example a view tagged
                    // layout/fragment_clear_local_recent_0 passed with
                    // R.layout.fragment_clear_history. Because equals is called on the literal, a
                    // non-String tag also lands here rather than failing with a cast error.
                    throw new IllegalArgumentException("The tag for fragment_clear_history is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_clear_local_recent_0".equals(tag)) {
                        return new FragmentClearLocalRecentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_clear_local_recent is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_history_inside_list_0".equals(tag)) {
                        return new FragmentHistoryInsideListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history_inside_list is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_history_inside_option_0".equals(tag)) {
                        return new FragmentHistoryInsideOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history_inside_option is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_local_recent_option_0".equals(tag)) {
                        return new FragmentLocalRecentOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_local_recent_option is invalid. Received: " + tag);
                case 6:
                    if ("layout/layout_history_entrance_item_0".equals(tag)) {
                        return new LayoutHistoryEntranceItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_entrance_item is invalid. Received: " + tag);
                case 7:
                    if ("layout/layout_history_inside_empty_0".equals(tag)) {
                        return new LayoutHistoryInsideEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_inside_empty is invalid. Received: " + tag);
                case 8:
                    if ("layout/layout_history_inside_error_0".equals(tag)) {
                        return new LayoutHistoryInsideErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_inside_error is invalid. Received: " + tag);
                case 9:
                    if ("layout/layout_history_inside_foot_0".equals(tag)) {
                        return new LayoutHistoryInsideFootBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_inside_foot is invalid. Received: " + tag);
                case 10:
                    if ("layout/layout_history_inside_head_0".equals(tag)) {
                        return new LayoutHistoryInsideHeadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_inside_head is invalid. Received: " + tag);
                case 11:
                    if ("layout/layout_history_inside_search_0".equals(tag)) {
                        return new LayoutHistoryInsideSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_inside_search is invalid. Received: " + tag);
                case 12:
                    if ("layout/layout_history_option_item_0".equals(tag)) {
                        return new LayoutHistoryOptionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_option_item is invalid. Received: " + tag);
                case 13:
                    if ("layout/layout_history_outside_group_0".equals(tag)) {
                        return new LayoutHistoryOutsideGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_outside_group is invalid. Received: " + tag);
                // The last case, index 14, mirrors the last entry put into layoutIds.
                case 14:
                    if ("layout/layout_history_outside_item_0".equals(tag)) {
                        return new LayoutHistoryOutsideItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_outside_item is invalid. Received: " + tag);
            }
        }
        // Reached for any layoutId not registered in layoutIds.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Views must be non-null and non-empty, and the id must be one of the fourteen, before the
        // first view's tag is read. Views after index 0 are not inspected, and no binding is
        // built, so a passing check still returns null.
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
        // Null and unknown tags both give 0. For example, layout/layout_history_option_item_0
        // gives R.layout.layout_history_option_item, the same id that layoutIds maps to 12.
        if (tag == null || (tmpVal = LayoutIds.idsByName.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The list holds twenty-four mappers, matching its capacity. It is the longest list in
        // these modules, adding network, player, page and account mappers alongside the base
        // adapters.
        ArrayList<DataBinderMapper> result = new ArrayList<>(24);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.history_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.toolbar_business.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
        result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        result.add(new com.altezo.official.network_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.for_add_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_business_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.player.DataBinderMapperImpl());
        result.add(new com.altezo.official.util.DataBinderMapperImpl());
        return result;
    }
}
