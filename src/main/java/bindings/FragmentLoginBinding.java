/*
 * Finds the sign-in page's back button and title. Back reads the page's fragment from variable 101
 * at tap time and presses back on its activity. Each binding pass copies the title resource from
 * the view model in variable 145 into the title view.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.altezo.official.module.account_impl.page.login.LoginViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_login (R.layout.pt): the sign-in page's title from its view model
 * (variable 145), and back, which goes back from the page (variable 101, its fragment).
 */
public class FragmentLoginBinding extends ViewDataBinding {

    public final Button back;
    public final TextView title;

    public FragmentLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        back = root.findViewById(R.id.login_back);
        title = root.findViewById(R.id.login_title);
        back.setOnClickListener(v -> {
            Fragment fragment = getVariable(101);
            if (fragment != null) {
                // requireActivity throws if the fragment is no longer attached to an activity.
                fragment.requireActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void executeBindings() {
        LoginViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getTitle());
        Integer titleRes = vm.getTitle().getValue();
        // A null or 0 value is not a resource id, so the title keeps its previous text instead of
        // being set.
        if (titleRes != null && titleRes != 0) {
            title.setText(titleRes);
        }
    }
}
