/*
 * Binds the undo strip of a featured shorts row, holding its message and undo text views, each
 * found once by id.
 */
package list_binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_featured_shorts_undo (R.layout.oi): message, undo.
 */
public class LayoutFeaturedShortsUndoBinding extends ViewDataBinding {
    public final TextView message;
    public final TextView undo;

    public LayoutFeaturedShortsUndoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById gives null for an id that is absent from root, leaving that field null.
        message = root.findViewById(R.id.message);
        undo = root.findViewById(R.id.undo);
    }
}
