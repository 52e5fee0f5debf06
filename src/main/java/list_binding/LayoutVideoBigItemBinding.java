/*
 * Holds the views of one large video row, each looked up once by id from the inflated root, so
 * callers can fill the cover, duration, title, subtitle and more button without searching again.
 */
package list_binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_video_big_item (R.layout.jt): cover, duration, title, subtitle, more.
 */
public class LayoutVideoBigItemBinding extends ViewDataBinding {
    public final View cover;
    public final TextView duration;
    public final TextView title;
    public final TextView subtitle;
    public final TextView more;

    public LayoutVideoBigItemBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding that no observable fields are bound; a view field is null if
        // the root lacks its id.
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        duration = root.findViewById(R.id.duration);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        more = root.findViewById(R.id.more);
    }
}
