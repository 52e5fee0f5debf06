/*
 * Finds the account manager header's back button, title and account views, and attaches click
 * handlers in the constructor. Back presses back on the activity found from the button's context.
 * The account view navigates to the avatar page, and both texts are filled when bindings run.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import auth.SiteAccount;
import com.altezo.official.module.account_interface.AccountHolder;
import com.altezo.official.page.for_add_frame.AddFrameBinder;
import com.tornero.altezo.official.R;

import util.ActivityUtils;

/**
 * Binding of layout fragment_account_manager (R.layout.qc), the account manager's header: back,
 * the title of its view model (variable 145), and the signed-in account, which opens the avatar page.
 */
public class FragmentAccountManagerBinding extends ViewDataBinding {

    public final Button back;
    public final TextView title;
    public final TextView account;

    public FragmentAccountManagerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        back = root.findViewById(R.id.account_manager_back);
        title = root.findViewById(R.id.account_manager_title);
        account = root.findViewById(R.id.account_manager_account);
        back.setOnClickListener(v -> ActivityUtils.findActivity(v.getContext()).onBackPressed());
        // Navigation.findNavController throws if the view is not inside a navigation host.
        account.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_accountManagerFragment_to_avatarFragment));
    }

    @Override
    protected void executeBindings() {
        AddFrameBinder<?> vm = getVariable(145);
        if (vm != null && vm.getTitleRes() != 0) {
            title.setText(vm.getTitleRes());
        }
        // Read from the holder each time bindings run and not observed, so a change shows only
        // after the next binding pass. A null account clears the text.
        SiteAccount signedIn = AccountHolder.INSTANCE.current();
        account.setText(signedIn == null ? null : signedIn.getName());
    }
}
