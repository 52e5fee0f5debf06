package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_account_manager (R.layout.qc); it binds no views or variables. */
public class FragmentAccountManagerBinding extends ViewDataBinding {
    public FragmentAccountManagerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
