package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_mini_browser (R.layout.py), which no page shows. */
public class FragmentMiniBrowserBinding extends ViewDataBinding {

    public FragmentMiniBrowserBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
