package feedback_binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_copy_form_info_item (R.layout.wf): the content the copyright claim is about. */
public class LayoutCopyFormInfoItemBinding extends ViewDataBinding {

    public final TextView title;

    public LayoutCopyFormInfoItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.copy_form_content_title);
    }
}
