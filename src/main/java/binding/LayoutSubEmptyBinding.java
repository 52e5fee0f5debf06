/*
 * Finds the empty-state text view in the root once. The binding sets no text or variables, so the
 * message shown is whatever the layout or its holder puts there.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_sub_empty (R.layout.jh): subEmptyText.
 */
public class LayoutSubEmptyBinding extends ViewDataBinding {
    public final TextView subEmptyText;

    public LayoutSubEmptyBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        subEmptyText = root.findViewById(R.id.sub_empty_text);
    }
}
