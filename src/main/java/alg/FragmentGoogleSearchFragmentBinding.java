package alg;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_google_search_fragment (R.layout.fragment_google_search_fragment); it binds no views or variables. */
public class FragmentGoogleSearchFragmentBinding extends ViewDataBinding {

    public FragmentGoogleSearchFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
