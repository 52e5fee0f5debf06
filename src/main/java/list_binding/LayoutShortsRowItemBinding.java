/*
 * Binds a shorts row and exposes its nested RecyclerView, found once by id at construction.
 */
package list_binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_shorts_row_item (R.layout.jq): shortsList.
 */
public class LayoutShortsRowItemBinding extends ViewDataBinding {
    public final RecyclerView shortsList;

    public LayoutShortsRowItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The camel-case field name maps to the layout id shorts_list.
        shortsList = root.findViewById(R.id.shorts_list);
    }
}
