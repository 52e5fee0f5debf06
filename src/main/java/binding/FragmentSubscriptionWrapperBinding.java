/*
 * Wraps the inflated root and looks up its one frame container by id, once, in the constructor. No
 * variables are bound, and nothing here puts content into the container.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_subscription_wrapper (R.layout.c7): subscriptionWrapperContainer.
 */
public class FragmentSubscriptionWrapperBinding extends ViewDataBinding {
    public final FrameLayout subscriptionWrapperContainer;

    public FragmentSubscriptionWrapperBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // If the layout lacks this id, the field stays null.
        subscriptionWrapperContainer = root.findViewById(R.id.subscription_wrapper_container);
    }
}
