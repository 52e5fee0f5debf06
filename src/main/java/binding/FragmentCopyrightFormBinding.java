package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

/** The binding CopyrightFromFragment reads for the copyright form's layout: its list and back-to-top. */
public class FragmentCopyrightFormBinding extends ViewDataBinding {

    public final RecyclerView recyclerview;
    public final View backToTop;

    public FragmentCopyrightFormBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById gives null when the root holds no view with this id, so either field can be
        // null.
        recyclerview = root.findViewById(R.id.copyright_list);
        backToTop = root.findViewById(R.id.copyright_back_to_top);
    }
}
