package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_me_entrance (R.layout.pn); it binds no views or variables. */
public class FragmentMeEntranceBinding extends ViewDataBinding {
    public FragmentMeEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
