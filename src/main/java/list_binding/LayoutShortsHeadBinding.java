/*
 * Binds the shorts section head, keeping its title text view from a single lookup at construction.
 */
package list_binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_shorts_head (R.layout.jr): title.
 */
public class LayoutShortsHeadBinding extends ViewDataBinding {
    public final TextView title;

    public LayoutShortsHeadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if root holds no view with that id.
        title = root.findViewById(R.id.title);
    }
}
