package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_log_in_to_ask (R.layout.px); it binds no views or variables. */
public class FragmentLogInToAskBinding extends ViewDataBinding {
    public FragmentLogInToAskBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
