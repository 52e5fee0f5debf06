/*
 * Exposes the chip layout's root as its title. The cast requires that root to be a TextView.
 */
package alg;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_little_filter_item (R.layout.layout_little_filter_item): a chip's title. */
public class LayoutLittleFilterItemBinding extends ViewDataBinding {
    public final TextView title;

    public LayoutLittleFilterItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = (TextView) root;
    }
}
