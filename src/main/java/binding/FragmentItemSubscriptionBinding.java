/*
 * A binding for one subscription item. It looks up the icon, title, badge and container views once
 * in its constructor and observes no data, so the holder of the binding fills them.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_item_subscription (R.layout.pu): subItemIcon, subItemTitle, subItemBadge, subItemContainer.
 */
public class FragmentItemSubscriptionBinding extends ViewDataBinding {
    public final ImageView subItemIcon;
    public final TextView subItemTitle;
    public final TextView subItemBadge;
    public final FrameLayout subItemContainer;

    public FragmentItemSubscriptionBinding(DataBindingComponent component, View root) {
        // The 0 means the binding registers no observed fields or LiveData.
        super(component, root, 0);
        // A view missing from the layout leaves its field null for the binding's whole life.
        subItemIcon = root.findViewById(R.id.sub_item_icon);
        subItemTitle = root.findViewById(R.id.sub_item_title);
        subItemBadge = root.findViewById(R.id.sub_item_badge);
        subItemContainer = root.findViewById(R.id.sub_item_container);
    }
}
