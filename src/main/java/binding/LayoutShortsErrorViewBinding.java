/*
 * Finds the error text and the retry control in the root once, at construction. It sets neither
 * text nor a click listener, so showing the error and handling retry fall to the code holding this
 * binding.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_shorts_error_view: what went wrong, and the retry button. */
public class LayoutShortsErrorViewBinding extends ViewDataBinding {

    public final TextView shortsErrorText;
    public final TextView shortsRetry;

    public LayoutShortsErrorViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        shortsErrorText = root.findViewById(R.id.shorts_error_text);
        shortsRetry = root.findViewById(R.id.shorts_retry);
    }
}
