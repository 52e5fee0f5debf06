package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_login (R.layout.pt); it binds no views or variables. */
public class FragmentLoginBinding extends ViewDataBinding {
    public FragmentLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
