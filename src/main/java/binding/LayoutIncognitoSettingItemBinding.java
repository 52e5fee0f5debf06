/*
 * Keeps a reference to one RecyclerView, found by id in the given root. The binding sets no
 * adapter, layout manager or variables, so those stay with whoever uses the list.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_subscription_header_group (R.layout.jz): subscriptionHeaderList.
 */
public class LayoutIncognitoSettingItemBinding extends ViewDataBinding {
    public final RecyclerView subscriptionHeaderList;

    public LayoutIncognitoSettingItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        subscriptionHeaderList = root.findViewById(R.id.subscription_header_list);
    }
}
