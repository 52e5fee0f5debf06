/*
 * A binding for the subscription list page. It holds the back button, the list and the views for
 * three states: loading, empty, and error with its own title and retry button. It binds no data
 * and sets no visibility, so the page decides which state shows. The lookups run once in the
 * constructor.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_subscription_list (R.layout.c5): subListBack, subList, subListLoading, subListEmpty, subListError, subListErrorTitle, subListRetry.
 */
public class ColorCycleDrawable extends ViewDataBinding {
    public final ImageView subListBack;
    public final RecyclerView subList;
    public final TextView subListLoading;
    public final TextView subListEmpty;
    /**
     * The error state is a container that holds subListErrorTitle and subListRetry, so hiding it
     * hides both.
     */
    public final LinearLayout subListError;
    public final TextView subListErrorTitle;
    public final Button subListRetry;

    public ColorCycleDrawable(DataBindingComponent component, View root) {
        // The 0 means no observed fields or LiveData are registered.
        super(component, root, 0);
        // A view missing from the layout leaves its field null for the binding's whole life.
        subListBack = root.findViewById(R.id.sub_list_back);
        subList = root.findViewById(R.id.sub_list);
        subListLoading = root.findViewById(R.id.sub_list_loading);
        subListEmpty = root.findViewById(R.id.sub_list_empty);
        subListError = root.findViewById(R.id.sub_list_error);
        subListErrorTitle = root.findViewById(R.id.sub_list_error_title);
        subListRetry = root.findViewById(R.id.sub_list_retry);
    }
}
