package alg;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_search_little_filter (R.layout.fragment_search_little_filter); it binds no views or variables. */
public class FragmentSearchLittleFilterBinding extends ViewDataBinding {

    public FragmentSearchLittleFilterBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
