/*
 * Looks up the entrance row's title view once, when the binding is built, and keeps it for callers
 * to fill.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_simple_entrance (R.layout.jc): a row's title. */
public class LayoutSimpleEntranceBinding extends ViewDataBinding {

    public final TextView title;

    public LayoutSimpleEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null when the root has no view with this id.
        title = root.findViewById(R.id.entrance_title);
    }
}
