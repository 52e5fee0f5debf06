/*
 * Shows one account manager row. When bindings run, the title comes from the item in variable 75,
 * and a tap on the title passes the view and that item to the delegate in variable 145.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.account_impl.page.account_manager.AccountItem;
import com.tornero.altezo.official.R;

import itemaction.AccountItemDelegate;

/**
 * Binding of layout layout_account_manager_item (R.layout.zx): a row of the account manager
 * (variable 75) whose tap goes to the view model (variable 145).
 */
public class LayoutAccountManagerItemBinding extends ViewDataBinding {

    public final TextView title;

    public LayoutAccountManagerItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.account_item_title);
        // Both variables are read at tap time, so a reused row reports its current item. With no
        // delegate the tap is ignored.
        title.setOnClickListener(v -> {
            AccountItemDelegate vm = getVariable(145);
            if (vm != null) {
                vm.onAccountAction(v, getVariable(75));
            }
        });
    }

    @Override
    protected void executeBindings() {
        AccountItem item = getVariable(75);
        // With no item, the title keeps its previous text.
        if (item != null) {
            title.setText(item.getTitleRes());
        }
    }
}
