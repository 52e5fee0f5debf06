/*
 * Binds a custom top tab's name label and red marker, both found under the first of the roots it
 * is given.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_top_tab_custom (R.layout.layout_top_tab_custom): tvName, viewRed.
 */
public class LayoutTopTabCustomBinding extends ViewDataBinding {
    public final TextView tvName;
    public final View viewRed;

    /**
     * Only roots[0] is used: an empty array fails on roots[0] before the binding exists, and any
     * further roots are ignored.
     */
    public LayoutTopTabCustomBinding(DataBindingComponent component, View[] roots) {
        super(component, roots[0], 0);
        tvName = roots[0].findViewById(R.id.tv_name);
        viewRed = roots[0].findViewById(R.id.view_red);
    }
}
