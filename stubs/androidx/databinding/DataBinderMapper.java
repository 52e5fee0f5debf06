/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. Only the members this project calls are written.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Finds the binding class of a layout. Each module has one; a module with no layouts keeps the
 * defaults, which know none.
 */
public abstract class DataBinderMapper {

    /** The binding of an inflated layout root, or null when this mapper does not know the layout. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    /**
     * The binding of a layout whose root is a merge of several views. Mappers name this lookup in
     * three ways; each default hands on to the next, so whichever a mapper overrides answers.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return getDataBinderForViews(component, views, layoutId);
    }

    public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
        return getDataBinders(component, views, layoutId);
    }

    public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id of a root tag such as "layout/activity_main_0", or 0. */
    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
