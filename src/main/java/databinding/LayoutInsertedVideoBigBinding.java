/*
 * Holds direct references to the six views of a large inserted-video card, found once under the
 * given root when the binding is built; callers then set the cover view and the five text views
 * through the public fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_inserted_video_big (R.layout.o5): cover, duration, label, title, subtitle, more.
 */
public class LayoutInsertedVideoBigBinding extends ViewDataBinding {
    public final View cover;
    public final TextView duration;
    public final TextView label;
    public final TextView title;
    public final TextView subtitle;
    public final TextView more;

    public LayoutInsertedVideoBigBinding(DataBindingComponent component, View root) {
        // Zero observable local fields: nothing in this binding is tracked for changes.
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        duration = root.findViewById(R.id.duration);
        label = root.findViewById(R.id.label);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        more = root.findViewById(R.id.more);
    }
}
