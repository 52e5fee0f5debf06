/*
 * Binds the report detail page's header to a ReportDetailViewModel held as variable 145. The title
 * comes from a string resource id. The toggle LiveData is registered, so when it turns true the
 * bindings run again and finish the activity that the root view belongs to.
 */
package feedback_binding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.feedback_impl.page.report.copyright.ReportDetailViewModel;
import com.tornero.altezo.official.R;

import util.ActivityUtils;

/**
 * Binding of layout activity_report_detail (R.layout.ax): the report page's title and back from
 * its view model (variable 145), the page it holds, and the page's end, which closes it.
 */
public class ActivityReportDetailBinding extends ViewDataBinding {

    public final View back;
    public final TextView title;

    public ActivityReportDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        back = root.findViewById(R.id.report_detail_back);
        title = root.findViewById(R.id.report_detail_title);
        // Back acts as the system back of the activity found from the button's context.
        back.setOnClickListener(v -> ActivityUtils.findActivity(v.getContext()).onBackPressed());
    }

    @Override
    protected void executeBindings() {
        ReportDetailViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        title.setText(vm.getTitleRes());
        updateLiveDataRegistration(0, vm.getToggleLiveData());
        Activity page = ActivityUtils.findActivity(getRoot().getContext());
        // A null or false toggle leaves the page open.
        if (Boolean.TRUE.equals(vm.getToggleLiveData().getValue()) && page != null) {
            page.finish();
        }
    }
}
