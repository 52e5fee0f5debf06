/*
 * Wraps the guide video layout's root view with no view fields, observed slots or variable
 * bindings.
 */
package upgrade_guide_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_upgrade_guide_video: it binds nothing. */
public class FragmentUpgradeGuideVideoBinding extends ViewDataBinding {

    public FragmentUpgradeGuideVideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
