package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_me (R.layout.aj), as the me_impl mapper names it. */
public class ActivityMeBinding extends ActivityMeBinding2 {
    public ActivityMeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
