/*
 * Finds the text view that shows the app version once under the given root; callers set the
 * version text through the public field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_me_bottom (R.layout.e1): the app's version. */
public class LayoutMeBottomBinding extends ViewDataBinding {

    public final TextView version;

    public LayoutMeBottomBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        version = root.findViewById(R.id.me_version);
    }
}
