/*
 * Holds only the feedback menu's RecyclerView, found by id in the constructor. The binding in
 * feedback_binding extends this class and adds the bar's back button and title.
 */
package feedbackbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

/** The binding FeedbackFragment reads for layout fragment_feedback (R.layout.pr): the menu's list. */
public class FragmentFeedbackBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentFeedbackBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
