/*
 * A binding for the subscription feed layout. It looks up the feed list, the empty container and
 * the state text once in its constructor and observes no data, leaving the page to fill and show
 * these views.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_subscription_outside (R.layout.c6): subscriptionFeedList, subscriptionFeedEmpty, subscriptionFeedState.
 */
public class AppConstants extends ViewDataBinding {
    public final RecyclerView subscriptionFeedList;
    public final FrameLayout subscriptionFeedEmpty;
    public final TextView subscriptionFeedState;

    public AppConstants(DataBindingComponent component, View root) {
        // The 0 means the binding registers no observed fields or LiveData.
        super(component, root, 0);
        // Each lookup runs once. A view missing from the layout leaves its field null for the
        // binding's whole life.
        subscriptionFeedList = root.findViewById(R.id.subscription_feed_list);
        subscriptionFeedEmpty = root.findViewById(R.id.subscription_feed_empty);
        subscriptionFeedState = root.findViewById(R.id.subscription_feed_state);
    }
}
