/*
 * Holds the result container layout's page frame, found by id when the binding is built. With zero
 * observed slots, the binding follows no live data.
 */
package alg;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_search_result_container (R.layout.fragment_search_result_container): page. */
public class FragmentSearchResultContainerBinding extends ViewDataBinding {
    public final FrameLayout page;

    public FragmentSearchResultContainerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        page = root.findViewById(R.id.search_result_page);
    }
}
