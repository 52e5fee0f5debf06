/*
 * A binding for the shorts description layout. It looks up the description text view once and
 * binds nothing into it.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout fragment_shorts_description: the short's description. */
public class FragmentShortsDescriptionBinding extends ViewDataBinding {

    public final TextView descriptionText;

    public FragmentShortsDescriptionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The binding observes no data, so the page sets the text itself.
        descriptionText = root.findViewById(R.id.description_text);
    }
}
