/*
 * Holds the history "more" row's text view, found by id when built. HistoryExpandItem sets its
 * label and click handler on each bind.
 */
package alg;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout layout_history_more_item (R.layout.layout_history_more_item): more. */
public class LayoutHistoryMoreItemBinding extends ViewDataBinding {
    public final TextView more;

    public LayoutHistoryMoreItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        more = root.findViewById(R.id.history_more);
    }
}
