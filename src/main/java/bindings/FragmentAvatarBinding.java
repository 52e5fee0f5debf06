/*
 * Binds the avatar page's name and a one-letter avatar from the account in the view model of
 * variable 145. Both are set only when bindings run, and nothing is set while the view model is
 * absent.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import auth.SiteAccount;
import com.altezo.official.module.account_impl.page.avatar.AvatarViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_avatar (R.layout.qz): the account's avatar (a placeholder with its
 * initial) and name, from the avatar page's view model (variable 145).
 */
public class FragmentAvatarBinding extends ViewDataBinding {

    public final TextView avatar;
    public final TextView name;

    public FragmentAvatarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        avatar = root.findViewById(R.id.avatar_image);
        name = root.findViewById(R.id.avatar_name);
    }

    @Override
    protected void executeBindings() {
        AvatarViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        // Registers the account LiveData with the binding under index 0 before its value is read.
        updateLiveDataRegistration(0, vm.getAvatarModel().getAccount());
        SiteAccount account = vm.getAvatarModel().getAccount().getValue();
        String accountName = account == null ? "" : account.getName();
        name.setText(accountName);
        // A missing account or empty name gives an empty avatar. Otherwise the avatar shows the
        // first character, so "sam" shows "s".
        avatar.setText(accountName.isEmpty() ? "" : accountName.substring(0, 1));
    }
}
