/*
 * Finds the sign-in and cancel views of the ask dialog. Each tap is forwarded, with the tapped
 * view, to the view model in variable 145.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.account_impl.page.ask.LogInToAskDialogViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_log_in_to_ask (R.layout.px): sign in and cancel, to the view model (variable 145). */
public class FragmentLogInToAskBinding extends ViewDataBinding {

    public final View login;
    public final View cancel;

    public FragmentLogInToAskBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        login = root.findViewById(R.id.ask_login);
        cancel = root.findViewById(R.id.ask_cancel);
        login.setOnClickListener(v -> {
            // Read at tap time, so a model set after construction is used, and with no model the
            // tap does nothing. The cancel handler below follows the same rule.
            LogInToAskDialogViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onLoginClick(v);
            }
        });
        cancel.setOnClickListener(v -> {
            LogInToAskDialogViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onCancelClick(v);
            }
        });
    }
}
