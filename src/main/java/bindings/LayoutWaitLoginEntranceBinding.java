package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_wait_login_entrance (R.layout.j9): the sign-in prompt, all fixed text. */
public class LayoutWaitLoginEntranceBinding extends ViewDataBinding {
    public LayoutWaitLoginEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
