package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_loading_round (R.layout.ex); it binds no views or variables.
 */
public class LayoutLoadingRoundBinding extends ViewDataBinding {

    public LayoutLoadingRoundBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
