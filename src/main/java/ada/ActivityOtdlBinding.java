package ada;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_otdl: the deep-link page, which shows nothing. */
public class ActivityOtdlBinding extends ViewDataBinding {

    public ActivityOtdlBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
