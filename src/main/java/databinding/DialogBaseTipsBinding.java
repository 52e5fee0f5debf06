package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_base_tips (R.layout.dz); it binds no views or variables.
 */
public class DialogBaseTipsBinding extends ViewDataBinding {

    public DialogBaseTipsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
