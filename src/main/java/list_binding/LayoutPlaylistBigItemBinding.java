/*
 * Binds a big playlist card, looking up cover, count, title, subtitle and more by id once, so
 * later binds reuse the fields.
 */
package list_binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_playlist_big_item (R.layout.uz): cover, count, title, subtitle, more.
 */
public class LayoutPlaylistBigItemBinding extends ViewDataBinding {
    /**
     * Typed as View, so any kind of view may serve as the cover.
     */
    public final View cover;
    public final TextView count;
    public final TextView title;
    public final TextView subtitle;
    public final TextView more;

    public LayoutPlaylistBigItemBinding(DataBindingComponent component, View root) {
        // The zero passed up means the binding has no observed fields.
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        count = root.findViewById(R.id.count);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        more = root.findViewById(R.id.more);
    }
}
