/*
 * Holds the title and description texts of an ad card, found by id when the binding is made.
 * FeedbackAdItem fills both from its ad on each bind and makes a tap on the row hand that ad to
 * its listener.
 */
package feedback_binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_platform_item (R.layout.uk): an ad card of the feedback menu. */
public class LayoutPlatformItemBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView desc;

    public LayoutPlatformItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.platform_title);
        desc = root.findViewById(R.id.platform_desc);
    }
}
