/*
 * Holds the featured page's list and state text, each looked up once by id when the binding is
 * made. It registers no variables or LiveData, so the page fills both views directly.
 */
package featured_binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_featured (R.layout.pi): list, stateText.
 */
public class FragmentFeaturedBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final TextView stateText;

    public FragmentFeaturedBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        list = root.findViewById(R.id.list);
        stateText = root.findViewById(R.id.state_text);
    }
}
