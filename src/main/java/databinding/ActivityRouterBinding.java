package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_router, which the app module's mapper names and no page shows. */
public class ActivityRouterBinding extends ViewDataBinding {

    public ActivityRouterBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
