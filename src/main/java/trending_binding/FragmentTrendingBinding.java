/*
 * Holds the trending layout's list and state text, each looked up by id once in the constructor.
 * It observes nothing and binds no variables.
 */
package trending_binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_trending (R.layout.fragment_trending): list, stateText.
 */
public class FragmentTrendingBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final TextView stateText;

    public FragmentTrendingBinding(DataBindingComponent component, View root) {
        // The 0 is the number of observed local fields, so this binding tracks no LiveData.
        super(component, root, 0);
        list = root.findViewById(R.id.list);
        stateText = root.findViewById(R.id.state_text);
    }
}
