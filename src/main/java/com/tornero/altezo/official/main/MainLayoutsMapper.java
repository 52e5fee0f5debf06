package com.tornero.altezo.official.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

import databinding.ActivityHomeBinding;
import databinding.FragmentContainerBinding;

/**
 * The main screen's two layouts of the app module, activity_home and fragment_container, mapped
 * as the app module's mapper (otoapp.DataBinderMapperImpl) maps them, until that one compiles.
 */
public class MainLayoutsMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_home) {
            check(view, "layout/activity_home_0");
            return new ActivityHomeBinding(component, view);
        }
        if (layoutId == R.layout.fragment_container) {
            check(view, "layout/fragment_container_0");
            return new FragmentContainerBinding(component, view);
        }
        return null;
    }

    private static void check(View view, String tag) {
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_home_0".equals(tag)) {
            return R.layout.activity_home;
        }
        return "layout/fragment_container_0".equals(tag) ? R.layout.fragment_container : 0;
    }
}
