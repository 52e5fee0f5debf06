/*
 * Binds the remove-history dialog. The cancel and confirm buttons forward clicks to the view model
 * set as variable 145, and each binding pass shows that model's message.
 */
package alg;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.search_impl.search.content.remove_history.RemoveHistoryViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_remove_history (R.layout.fragment_remove_history), variable 145 the
 * dialog's view model: its message, cancel and confirm.
 */
public class FragmentRemoveHistoryBinding extends ViewDataBinding {
    public final TextView message;
    public final TextView cancel;
    public final TextView confirm;

    public FragmentRemoveHistoryBinding(DataBindingComponent component, View root) {
        // There is one observed slot, and it is used for the message live data.
        super(component, root, 1);
        message = root.findViewById(R.id.remove_message);
        cancel = root.findViewById(R.id.remove_cancel);
        confirm = root.findViewById(R.id.remove_confirm);
        // The view model is looked up on each click rather than captured, so a click while none is
        // set does nothing.
        cancel.setOnClickListener(v -> {
            RemoveHistoryViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onCancelClicked(v);
            }
        });
        confirm.setOnClickListener(v -> {
            RemoveHistoryViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onConfirmClicked(v);
            }
        });
    }

    @Override
    protected void executeBindings() {
        RemoveHistoryViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        // Registering slot 0 makes any later change to the message trigger a new binding pass.
        // With no view model set, the pass returns early and the text keeps what it last showed.
        updateLiveDataRegistration(0, vm.getMessage());
        message.setText(vm.getMessage().getValue());
    }
}
