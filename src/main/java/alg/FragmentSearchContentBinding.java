/*
 * Holds the search content layout's recycler view, found by id when the binding is built. With
 * zero observed slots, the binding follows no live data.
 */
package alg;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_search_content (R.layout.fragment_search_content): list. */
public class FragmentSearchContentBinding extends ViewDataBinding {
    public final RecyclerView list;

    public FragmentSearchContentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        list = root.findViewById(R.id.search_content_list);
    }
}
