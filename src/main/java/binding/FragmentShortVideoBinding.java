/*
 * A binding for the shorts feed page. It registers three LiveData of the ShortVideoViewModel and
 * turns them into the loading spinner and the error view's visibility, text and retry button on
 * each rebind. The error view is a nested binding, and its retry button asks the current view
 * model for the feed again.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.altezo.official.module.shorts_impl.viewmodel.ShortVideoViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_short_video: the feed's pager, its loading state and its error view. */
public class FragmentShortVideoBinding extends ViewDataBinding {

    public final ViewPager2 shortsPager;
    public final ProgressBar shortsLoading;
    public final LayoutShortsErrorViewBinding errorView;

    public FragmentShortVideoBinding(DataBindingComponent component, View root) {
        // Three observation slots, at indices 0 to 2 for the loading, empty and no-result
        // LiveData.
        super(component, root, 3);
        shortsPager = root.findViewById(R.id.shorts_pager);
        shortsLoading = root.findViewById(R.id.shorts_loading);
        // Built over the shorts_error subtree, so its views are looked up inside that view only.
        errorView = new LayoutShortsErrorViewBinding(component, root.findViewById(R.id.shorts_error));
        // Reads the view model at tap time, so it uses whichever one is set then. A tap before one
        // is set does nothing.
        errorView.shortsRetry.setOnClickListener(v -> {
            ShortVideoViewModel vm = getVariable(145);
            if (vm != null) {
                vm.requestReelWatch();
            }
        });
    }

    @Override
    protected void executeBindings() {
        ShortVideoViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getLoadingState());
        updateLiveDataRegistration(1, vm.getEmptyState());
        updateLiveDataRegistration(2, vm.getNoResultState());
        // Boolean.TRUE.equals counts a null value as false, so before the first emission the
        // spinner and the error view stay hidden.
        boolean noResult = Boolean.TRUE.equals(vm.getNoResultState().getValue());
        boolean failed = Boolean.TRUE.equals(vm.getEmptyState().getValue());
        shortsLoading.setVisibility(Boolean.TRUE.equals(vm.getLoadingState().getValue()) ? View.VISIBLE : View.GONE);
        // No result takes precedence in the text and the retry button. With noResult and failed
        // both true, it shows shorts_channel_empty without retry. With only failed true, it shows
        // shorts_load_failed with retry.
        errorView.getRoot().setVisibility(noResult || failed ? View.VISIBLE : View.GONE);
        errorView.shortsErrorText.setText(noResult ? R.string.shorts_channel_empty : R.string.shorts_load_failed);
        errorView.shortsRetry.setVisibility(noResult ? View.GONE : View.VISIBLE);
    }
}
