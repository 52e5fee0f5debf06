/*
 * Maps the play lock screen layout to PlayLockScreenBinding: a static block registers the layout
 * resource under local index 1, getDataBinder uses that index and the view's tag to pick the
 * binding, and getLayoutId turns the tag string back into the resource id. Lookups this mapper
 * cannot answer return null or 0, and collectDependencies returns 13 other module mappers for the
 * data-binding library to consult.
 */
package com.altezo.official.module.play_background_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.PlayLockScreenBinding;

import com.tornero.altezo.official.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Resource id to local index; a missing id reads as 0, so only registered layouts pass the
     * check for a value above 0 below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    // Maps layout tags to layout resource ids.
    private static class LayoutIdHolder {
        static final HashMap<String, Integer> idsByName;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            idsByName = hashMap;
            // This is the same tag string that getDataBinder accepts for this layout.
            hashMap.put("layout/fragment_play_lock_screen_0", R.layout.fragment_play_lock_screen);
        }
    }

    static {
        // Index 1 is the case tested in getDataBinder; adding a layout means a new index here and
        // a matching branch there.
        layoutIds.put(R.layout.fragment_play_lock_screen, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout whose root view has no tag cannot be matched, so this throws
            // rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // Example: a view tagged layout/fragment_play_lock_screen_0 gets a
                // PlayLockScreenBinding; any other tag for this layout throws with the tag in the
                // message.
                if ("layout/fragment_play_lock_screen_0".equals(tag)) {
                    return new PlayLockScreenBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_play_lock_screen is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The multi-view form has no bindings here: for a registered layout it checks only the
        // first view's tag, then returns null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // For example, the tag above returns R.layout.fragment_play_lock_screen, while null or any
        // other string returns 0.
        if (str == null || (num = LayoutIdHolder.idsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(13);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.kv_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.module.play_background_interface.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.multipack.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        arrayList.add(new com.altezo.official.util.DataBinderMapperImpl());
        return arrayList;
    }
}
