package feedback_binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_copy_form_send (R.layout.wb): the copyright form's send button. */
public class LayoutCopyFormSendBinding extends ViewDataBinding {

    public final Button send;

    public LayoutCopyFormSendBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if the inflated layout lacks this id.
        send = root.findViewById(R.id.copy_form_send);
    }
}
