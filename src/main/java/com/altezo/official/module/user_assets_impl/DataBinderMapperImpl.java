/*
 * Maps the single layout fragment_user_assets to FragmentUserAssetsBinding, after checking the
 * root view's tag. It also lists the history and playlist mappers as dependencies, so their
 * layouts resolve through this one.
 */
package com.altezo.official.module.user_assets_impl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

import java.util.Arrays;
import java.util.List;

/** Binds the Library page's layout; its rows set their views themselves. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id returns null, leaving it to the other mappers.
        if (layoutId != R.layout.fragment_user_assets) {
            return null;
        }
        // The root view must carry the tag "layout/fragment_user_assets_0"; any other tag, or
        // none, throws with the tag received.
        if (!"layout/fragment_user_assets_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for fragment_user_assets is invalid. Received: " + view.getTag());
        }
        return new FragmentUserAssetsBinding(component, view);
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse lookup: that tag gives the layout id, and any other tag gives 0.
        return "layout/fragment_user_assets_0".equals(tag) ? R.layout.fragment_user_assets : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The history and playlist modules' mappers, so bindings for their layouts are found as
        // well.
        return Arrays.asList(new com.altezo.official.module.history_impl.DataBinderMapperImpl(),
                new com.altezo.official.module.playlist_impl.DataBinderMapperImpl());
    }

    /** The Library page's binding; the page sets its views itself. */
    public static class FragmentUserAssetsBinding extends ViewDataBinding {
        FragmentUserAssetsBinding(DataBindingComponent component, View root) {
            // Zero local fields, so the binding observes nothing for changes.
            super(component, root, 0);
        }
    }
}
