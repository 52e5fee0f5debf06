package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_coins_invitation_code_input (R.layout.dialog_coins_invitation_code_input); it binds no views or variables.
 */
public class DialogCoinsInvitationCodeInputBinding extends ViewDataBinding {
    public DialogCoinsInvitationCodeInputBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
