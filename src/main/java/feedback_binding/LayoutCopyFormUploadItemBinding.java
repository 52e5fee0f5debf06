/*
 * Holds the upload row's label, the text listing the picked files and the add button, all found by
 * id in the constructor. The binding observes no variables, so whatever binds the row sets their
 * texts and the add button's listener.
 */
package feedback_binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_copy_form_upload_item (R.layout.wy): the copyright form's proof pictures. */
public class LayoutCopyFormUploadItemBinding extends ViewDataBinding {

    public final TextView label;
    public final TextView files;
    public final Button add;

    public LayoutCopyFormUploadItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        label = root.findViewById(R.id.copy_form_upload_label);
        files = root.findViewById(R.id.copy_form_files);
        add = root.findViewById(R.id.copy_form_add);
    }
}
