package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_follow_us (R.layout.ok); it binds no views or variables. */
public class LayoutFollowUsBinding extends ViewDataBinding {
    public LayoutFollowUsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
