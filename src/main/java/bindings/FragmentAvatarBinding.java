package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_avatar (R.layout.qz); it binds no views or variables. */
public class FragmentAvatarBinding extends ViewDataBinding {
    public FragmentAvatarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
