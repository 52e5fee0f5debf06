/*
 * Holds the icon, title and arrow text of a feedback menu entry, found by id in the constructor.
 * FeedbackItem sets all three on each bind. The arrow shows "+" or "-" for a collapsed or expanded
 * group, and stays empty for a plain entry.
 */
package feedback_binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_option_item (R.layout.uc): an entry of the feedback menu. */
public class LayoutOptionItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView arrow;

    public LayoutOptionItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        icon = root.findViewById(R.id.option_icon);
        title = root.findViewById(R.id.option_title);
        arrow = root.findViewById(R.id.option_arrow);
    }
}
