package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_account (R.layout.aq); it binds no views or variables. */
public class ActivityAccountBinding extends ViewDataBinding {
    public ActivityAccountBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
