/*
 * Holds the history row's text, fill and remove views, found by id when the binding is built.
 * SearchSuggestionModel sets the text and all three click handlers on each bind.
 */
package alg;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout layout_history_item (R.layout.layout_history_item): text, fill, remove. */
public class LayoutHistoryItemBinding extends ViewDataBinding {
    public final TextView text;
    public final TextView fill;
    public final TextView remove;

    public LayoutHistoryItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        text = root.findViewById(R.id.history_text);
        fill = root.findViewById(R.id.history_fill);
        remove = root.findViewById(R.id.history_remove);
    }
}
