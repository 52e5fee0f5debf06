package feedback_binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.altezo.official.module.feedback_impl.page.report.copyright.form.CopyrightFromViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_copyright_form (R.layout.q7): back-to-top while the list is scrolled,
 * the busy mark while a picture uploads or the claim is sent, and, once it was taken, the result
 * in place of the form, whose done ends the report (view model: variable 145).
 */
public class FragmentCopyrightFormBinding extends binding.FragmentCopyrightFormBinding {

    public final View loading;
    public final View success;
    public final View done;

    public FragmentCopyrightFormBinding(DataBindingComponent component, View root) {
        super(component, root);
        loading = root.findViewById(R.id.copyright_loading);
        success = root.findViewById(R.id.copyright_success);
        done = root.findViewById(R.id.copyright_done);
        done.setOnClickListener(v -> {
            CopyrightFromViewModel vm = getVariable(145);
            if (vm != null) {
                vm.toggle();
            }
        });
    }

    @Override
    protected void executeBindings() {
        CopyrightFromViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getShowScrollToTop());
        updateLiveDataRegistration(1, vm.getLoading());
        updateLiveDataRegistration(2, vm.getSubmitSuccess());
        boolean sent = Boolean.TRUE.equals(vm.getSubmitSuccess().getValue());
        backToTop.setVisibility(Boolean.TRUE.equals(vm.getShowScrollToTop().getValue()) && !sent ? View.VISIBLE : View.GONE);
        loading.setVisibility(Boolean.TRUE.equals(vm.getLoading().getValue()) ? View.VISIBLE : View.GONE);
        success.setVisibility(sent ? View.VISIBLE : View.GONE);
        recyclerview.setVisibility(sent ? View.GONE : View.VISIBLE);
    }
}
