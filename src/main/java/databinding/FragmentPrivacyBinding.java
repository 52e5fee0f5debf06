/*
 * Sends the privacy page's agree and exit taps to the view model stored as variable 145. Both
 * fields are typed as plain View, so any clickable view type in the layout fits them.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.risk_impl.privacy.PrivacyDialogViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_privacy (R.layout.cm): agree and exit. */
public class FragmentPrivacyBinding extends ViewDataBinding {

    public final View privacyAgree;
    public final View privacyExit;

    public FragmentPrivacyBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        privacyAgree = root.findViewById(R.id.privacy_agree);
        privacyExit = root.findViewById(R.id.privacy_exit);
        // Each listener reads the view model only when tapped, so a model set after construction
        // is used; taps made before one is set are ignored.
        privacyAgree.setOnClickListener(v -> {
            PrivacyDialogViewModel vm = getVariable(145);
            if (vm != null) {
                vm.agree();
            }
        });
        privacyExit.setOnClickListener(v -> {
            PrivacyDialogViewModel vm = getVariable(145);
            if (vm != null) {
                vm.exit();
            }
        });
    }
}
