/*
 * Connects the review dialog to a view model stored as variable 145 in both directions.
 * executeBindings pushes the title, rating, colours and submit state into the views, and it
 * watches three LiveData values so that changes to them rebind. Listeners set in the constructor
 * send a user's star change and the two button taps back. The listeners look up the view model
 * when the event happens, so they follow whichever model is set later and do nothing while none is
 * set.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.review_impl.ui.ReviewViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout dialog_review: the title, the stars (both ways: a rating given by the user
 * goes to the page), and the submit and close buttons, coloured by whether a rating is given.
 */
public class DialogReviewBinding extends ViewDataBinding {

    public final TextView reviewTitle;
    public final RatingBar reviewRating;
    public final Button reviewSubmit;
    public final TextView reviewClose;

    public DialogReviewBinding(DataBindingComponent component, View root) {
        super(component, root, 3);
        reviewTitle = root.findViewById(R.id.review_title);
        reviewRating = root.findViewById(R.id.review_rating);
        reviewSubmit = root.findViewById(R.id.review_submit);
        reviewClose = root.findViewById(R.id.review_close);
        // Only changes made by the user are written back. The setRating call in executeBindings
        // also reaches this listener with fromUser false, so without this check each rebind would
        // echo the rating back into the LiveData.
        reviewRating.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            ReviewViewModel vm = getVariable(145);
            if (fromUser && vm != null) {
                vm.getRating().setValue(rating);
            }
        });
        reviewSubmit.setOnClickListener(v -> {
            ReviewViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onSubmitClicked();
            }
        });
        reviewClose.setOnClickListener(v -> {
            ReviewViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onCloseClicked();
            }
        });
    }

    @Override
    protected void executeBindings() {
        ReviewViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getTitle());
        updateLiveDataRegistration(1, vm.getRating());
        updateLiveDataRegistration(2, vm.getHasRating());
        reviewTitle.setText(vm.getTitle().getValue());
        reviewTitle.setTextColor(LayoutMainBottomTabBinding.resolveColor(getRoot().getContext(), vm.getAttrValue().get()));
        Float rating = vm.getRating().getValue();
        // Skips setting a rating equal to the one shown, which avoids redundant updates to the
        // bar; a null LiveData value leaves the stars as they are.
        if (rating != null && reviewRating.getRating() != rating) {
            reviewRating.setRating(rating);
        }
        reviewRating.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getRoot().getContext(), vm.getPrimaryColor().get())));
        // Submit is enabled only when hasRating holds TRUE; a null or false value disables it.
        reviewSubmit.setEnabled(Boolean.TRUE.equals(vm.getHasRating().getValue()));
        reviewSubmit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getRoot().getContext(), vm.getSecondaryColor().get())));
    }
}
