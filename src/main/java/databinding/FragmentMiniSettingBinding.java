/*
 * Exposes the minimalist settings list and the version label. The constructor passes version taps,
 * with the tapped view, to the view model stored as variable 145.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altezo.official.module.risk_impl.minimalist.fragment.viewModels.MinimalistSettingViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_mini_setting (R.layout.p1): the settings rows and the version. */
public class FragmentMiniSettingBinding extends ViewDataBinding {

    public final RecyclerView settingList;
    public final TextView settingVersion;

    /**
     * No observer slots and no executeBindings override, so the rows and the version text are not
     * bound here.
     */
    public FragmentMiniSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        settingList = root.findViewById(R.id.setting_list);
        settingVersion = root.findViewById(R.id.setting_version);
        settingVersion.setOnClickListener(v -> {
            // The view model is looked up on each tap, so one set later is used and taps before
            // then do nothing.
            MinimalistSettingViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onVersionClick(v);
            }
        });
    }
}
