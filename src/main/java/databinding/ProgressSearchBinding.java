package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout progress_search, which the app module's mapper names and no page shows. */
public class ProgressSearchBinding extends ViewDataBinding {

    public ProgressSearchBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
