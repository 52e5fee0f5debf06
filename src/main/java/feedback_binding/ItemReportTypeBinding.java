/*
 * Holds the radio button of one report reason row, found by id when the binding is made. The
 * binding itself sets no text or checked state.
 */
package feedback_binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout item_report_type (R.layout.zq): a reason to report content. */
public class ItemReportTypeBinding extends ViewDataBinding {

    public final RadioButton reason;

    public ItemReportTypeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        reason = root.findViewById(R.id.report_reason);
    }
}
