/*
 * Only hands the root view to ViewDataBinding and adds no fields, variables or listeners. Callers
 * reach the layout through getRoot().
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_short_video_guide, which binds nothing. */
public class LayoutShortVideoGuideBinding extends ViewDataBinding {

    public LayoutShortVideoGuideBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
