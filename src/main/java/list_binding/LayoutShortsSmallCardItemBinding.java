/*
 * Binds a small shorts card, finding its cover, not-interested control, title and views text once
 * by id when the binding is built.
 */
package list_binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_shorts_small_card_item (R.layout.jp): cover, notInterested, title, views.
 */
public class LayoutShortsSmallCardItemBinding extends ViewDataBinding {
    /**
     * A plain View, unlike the three text fields.
     */
    public final View cover;
    public final TextView notInterested;
    public final TextView title;
    public final TextView views;

    public LayoutShortsSmallCardItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        // The field name differs from the layout id not_interested only in its casing style.
        notInterested = root.findViewById(R.id.not_interested);
        title = root.findViewById(R.id.title);
        views = root.findViewById(R.id.views);
    }
}
