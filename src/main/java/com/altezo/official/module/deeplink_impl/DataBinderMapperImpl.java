/*
 * Maps the deep-link module's three layouts to their binding classes in two steps. LAYOUTS turns a
 * layout resource id into a code from 1 to 3, and the view's tag must then match that code's
 * "layout/..._0" string. TAGS gives the reverse lookup from tag to layout id. collectDependencies
 * adds the base module's mapper.
 */
package com.altezo.official.module.deeplink_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ada.ActivityInternalBrowserBinding;
import ada.ActivityOtdlBinding;
import ada.FragmentInternalBrowserBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of the deep-link module: the in-app browser's two layouts and the
 * deep-link page's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
     * reads 0 as a layout outside this module.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray(3);
    /**
     * Maps tag to layout id, used only by getLayoutId.
     */
    private static final HashMap<String, Integer> TAGS = new HashMap<>(3);

    static {
        LAYOUTS.put(com.tornero.altezo.official.R.layout.activity_internal_browser, 1);
        LAYOUTS.put(com.tornero.altezo.official.R.layout.fragment_internal_browser, 2);
        TAGS.put("layout/activity_internal_browser_0", com.tornero.altezo.official.R.layout.activity_internal_browser);
        TAGS.put("layout/fragment_internal_browser_0", com.tornero.altezo.official.R.layout.fragment_internal_browser);
        LAYOUTS.put(com.tornero.altezo.official.R.layout.activity_otdl, 3);
        TAGS.put("layout/activity_otdl_0", com.tornero.altezo.official.R.layout.activity_otdl);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int code = LAYOUTS.get(layoutId);
        // A layout outside these three returns null instead of throwing.
        if (code == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (code == 1 && "layout/activity_internal_browser_0".equals(tag)) {
            return new ActivityInternalBrowserBinding(component, view);
        }
        if (code == 2 && "layout/fragment_internal_browser_0".equals(tag)) {
            return new FragmentInternalBrowserBinding(component, view);
        }
        if (code == 3 && "layout/activity_otdl_0".equals(tag)) {
            return new ActivityOtdlBinding(component, view);
        }
        // Reached when the code is known but the tag belongs to another layout, e.g. code 2 with
        // the tag "layout/activity_otdl_0".
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup, and a null or unknown tag gives 0.
        Integer layoutId = tag == null ? null : TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base module's mapper is listed so that its layouts are mapped too.
        return Collections.singletonList(new com.altezo.official.base_impl.DataBinderMapperImpl());
    }
}
