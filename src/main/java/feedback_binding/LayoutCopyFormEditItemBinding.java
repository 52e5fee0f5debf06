package feedback_binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_copy_form_edit_item (R.layout.wg): a field of the copyright form. */
public class LayoutCopyFormEditItemBinding extends ViewDataBinding {

    public final TextView label;
    public final EditText input;

    public LayoutCopyFormEditItemBinding(DataBindingComponent component, View root) {
        // Zero observed fields: no data refreshes these views by itself.
        super(component, root, 0);
        label = root.findViewById(R.id.copy_form_label);
        input = root.findViewById(R.id.copy_form_input);
    }
}
