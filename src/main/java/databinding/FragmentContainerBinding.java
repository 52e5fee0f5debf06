package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_container: where a main tab's page puts its real fragment.
 */
public class FragmentContainerBinding extends ViewDataBinding {

    public final FrameLayout realFragmentContainer;

    public FragmentContainerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        realFragmentContainer = root.findViewById(R.id.real_fragment_container);
    }
}
