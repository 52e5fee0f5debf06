/*
 * Holds a data binding over a small channel row, looking up its cover, title, subtitle and
 * subscribe views once, at construction.
 */
package list_binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_channel_small_item (R.layout.z5): cover, title, subtitle, subscribe.
 */
public class ColorCycleDrawable extends ViewDataBinding {
    /**
     * Typed as View, so the cover may be any kind of view.
     */
    public final View cover;
    public final TextView title;
    public final TextView subtitle;
    public final TextView subscribe;

    public ColorCycleDrawable(DataBindingComponent component, View root) {
        // Zero tells the base binding that it observes no fields.
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        subscribe = root.findViewById(R.id.subscribe);
    }
}
