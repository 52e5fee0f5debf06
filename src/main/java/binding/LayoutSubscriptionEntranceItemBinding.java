/*
 * Looks up the one entrance text view by id in the constructor. No variables, text or click
 * handling are bound here, so none of them change through this binding.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_subscription_entrance_item (R.layout.jk): subEntranceText.
 */
public class LayoutSubscriptionEntranceItemBinding extends ViewDataBinding {
    public final TextView subEntranceText;

    public LayoutSubscriptionEntranceItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        subEntranceText = root.findViewById(R.id.sub_entrance_text);
    }
}
