/*
 * Binds the upgrade download dialog's title, progress bar, percent text and Hide button to the
 * view model set as variable 145. Each pass of executeBindings registers the model's three
 * LiveData in slots 0 to 2, so a change in any of them schedules another pass. It then copies
 * their current values into the views.
 */
package upgrade_guide_binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.upgrade_guide_impl.page.download.UpgradeDownloadViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout dialog_upgrade_download: the download's progress (variable 145) and Hide. */
public class DialogUpgradeDownloadBinding extends ViewDataBinding {

    public final TextView title;
    public final ProgressBar progress;
    public final TextView percent;
    public final Button hide;

    public DialogUpgradeDownloadBinding(DataBindingComponent component, View root) {
        // Three observed slots, one for each LiveData registered in executeBindings.
        super(component, root, 3);
        title = root.findViewById(R.id.upgrade_download_title);
        progress = root.findViewById(R.id.upgrade_progress);
        percent = root.findViewById(R.id.upgrade_percent);
        hide = root.findViewById(R.id.upgrade_download_hide);
    }

    @Override
    protected void executeBindings() {
        UpgradeDownloadViewModel vm = getVariable(145);
        // Until a view model is set, the views keep their layout defaults and no listener is
        // attached.
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getProgress());
        updateLiveDataRegistration(1, vm.getPercentText());
        updateLiveDataRegistration(2, vm.getActionVisible());
        Integer value = vm.getProgress().getValue();
        title.setText(vm.getTitleRes());
        // A progress LiveData with no value yet shows as 0 rather than failing on unboxing.
        progress.setProgress(value == null ? 0 : value);
        percent.setText(vm.getPercentText().getValue());
        // Hide is visible only when actionVisible holds true; null or false removes it from the
        // layout.
        hide.setVisibility(Boolean.TRUE.equals(vm.getActionVisible().getValue()) ? View.VISIBLE : View.GONE);
        hide.setOnClickListener(v -> vm.dismiss());
    }
}
