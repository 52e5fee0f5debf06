/*
 * A binding for the ad card layout. It shows the AdCardViewModel's text LiveData in adText and
 * observes that LiveData so later changes are bound again.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.shorts_impl.fragment.AdCardViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_ad_card: the ad's text. */
public class FragmentAdCardBinding extends ViewDataBinding {

    public final TextView adText;

    public FragmentAdCardBinding(DataBindingComponent component, View root) {
        // One observation slot, used at index 0 for the text LiveData.
        super(component, root, 1);
        adText = root.findViewById(R.id.ad_text);
    }

    @Override
    protected void executeBindings() {
        // Variable 145 holds the view model. While none is set, nothing is bound.
        AdCardViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        // Once a lifecycle owner is set, each change to the text schedules executeBindings again,
        // which then reads the current value.
        updateLiveDataRegistration(0, vm.getText());
        adText.setText(vm.getText().getValue());
    }
}
