/*
 * A binding for the shorts comments sheet. It looks up the count text, spinner and list, and shows
 * the spinner while the ShortsCommentsViewModel's loading LiveData is true.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altezo.official.module.shorts_impl.viewmodel.ShortsCommentsViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_shorts_comments: the comment count, the loading state and the comments. */
public class FragmentShortsCommentsBinding extends ViewDataBinding {

    public final TextView commentsCount;
    public final ProgressBar commentsLoading;
    public final RecyclerView commentsList;

    public FragmentShortsCommentsBinding(DataBindingComponent component, View root) {
        // One observation slot, at index 0 for the loading LiveData.
        super(component, root, 1);
        commentsCount = root.findViewById(R.id.comments_count);
        commentsLoading = root.findViewById(R.id.comments_loading);
        commentsList = root.findViewById(R.id.comments_list);
    }

    @Override
    protected void executeBindings() {
        // Variable 145 holds the view model. While none is set, nothing is bound.
        ShortsCommentsViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        // Only loading is bound here. The page fills the count text and the list itself.
        updateLiveDataRegistration(0, vm.getLoading());
        // A null loading value counts as false and hides the spinner.
        commentsLoading.setVisibility(Boolean.TRUE.equals(vm.getLoading().getValue()) ? View.VISIBLE : View.GONE);
    }
}
