/*
 * Binds the report dialog to a ReportViewModel held as variable 145. The reason items feed a
 * Groupie adapter kept for the binding's whole life. The selected type and the sending flag decide
 * whether report can be tapped and whether the busy view shows. The list is handed to the adapter
 * only when the view model supplies a different list instance.
 */
package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altezo.official.module.feedback_impl.page.report.ReportViewModel;
import com.altezo.official.page.list_business_interface.BaseGroupAdapter;
import com.tornero.altezo.official.R;
import com.xwray.groupie.Item;
import com.xwray.groupie.GroupieViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Binding of layout dialog_report (R.layout.d8): the reasons of the report view model (variable
 * 145), and report, which can be tapped once a reason is chosen and shows while it is sent.
 */
public class DialogReportBinding extends ViewDataBinding {

    public final RecyclerView reasons;
    public final View submit;
    public final View busy;
    private final BaseGroupAdapter<GroupieViewHolder> adapter = new BaseGroupAdapter<>();
    /**
     * The list last handed to the adapter, compared by reference.
     */
    private List<Item> shown;

    public DialogReportBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        reasons = root.findViewById(R.id.report_reasons);
        submit = root.findViewById(R.id.report_submit);
        busy = root.findViewById(R.id.report_busy);
        reasons.setLayoutManager(new LinearLayoutManager(root.getContext()));
        reasons.setAdapter(adapter);
        submit.setOnClickListener(v -> {
            ReportViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onSubmit(v);
            }
        });
    }

    @Override
    protected void executeBindings() {
        ReportViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getReportItems());
        List<Item> items = vm.getReportItems().getValue();
        // The same instance means the rows are unchanged, so running the bindings again for a
        // selection change does not rebuild the list. A null list clears it.
        if (items != shown) {
            shown = items;
            adapter.update(items == null ? Collections.<Item>emptyList() : items);
        }
        updateLiveDataRegistration(1, vm.getSelectedType());
        updateLiveDataRegistration(2, vm.getSubmitLoading());
        String type = vm.getSelectedType().getValue();
        boolean sending = Boolean.TRUE.equals(vm.getSubmitLoading().getValue());
        // Report needs a non-empty selected type and no send in progress; a chosen type with
        // sending true still leaves the button disabled.
        submit.setEnabled(type != null && !type.isEmpty() && !sending);
        busy.setVisibility(sending ? View.VISIBLE : View.GONE);
    }
}
