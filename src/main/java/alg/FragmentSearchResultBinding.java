/*
 * Holds the search result page's list, empty text and loading bar, all found by id once when the
 * binding is built. The binding itself changes none of them afterwards, since it observes no live
 * data.
 */
package alg;

import android.view.View;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_search_result (R.layout.fragment_search_result): list, empty, loading. */
public class FragmentSearchResultBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final TextView empty;
    public final ProgressBar loading;

    public FragmentSearchResultBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        list = root.findViewById(R.id.search_result_list);
        empty = root.findViewById(R.id.search_result_empty);
        loading = root.findViewById(R.id.search_result_loading);
    }
}
