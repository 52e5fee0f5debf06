/*
 * Finds the account-name view of the user info entrance once, when the binding is built, so
 * callers can set the name into it.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_user_info_entrance (R.layout.js): the signed-in account's name. */
public class LayoutUserInfoEntranceBinding extends ViewDataBinding {

    /**
     * The binding never writes text into this view itself; callers set the name.
     */
    public final TextView name;

    public LayoutUserInfoEntranceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        name = root.findViewById(R.id.account_name);
    }
}
