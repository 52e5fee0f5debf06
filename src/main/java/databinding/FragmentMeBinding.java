package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

/** Binding of layout fragment_me (R.layout.pv), the Me tab's page: the page's list. */
public class FragmentMeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentMeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
