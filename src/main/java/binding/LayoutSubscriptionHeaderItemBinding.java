/*
 * Finds the avatar and name text views of one subscription header card when constructed. Both are
 * plain TextViews, since the binding binds no variables and sets no text.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_subscription_header_item (R.layout.jw): subCardAvatar, subCardName.
 */
public class LayoutSubscriptionHeaderItemBinding extends ViewDataBinding {
    public final TextView subCardAvatar;
    public final TextView subCardName;

    public LayoutSubscriptionHeaderItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        subCardAvatar = root.findViewById(R.id.sub_card_avatar);
        subCardName = root.findViewById(R.id.sub_card_name);
    }
}
