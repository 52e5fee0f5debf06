/*
 * Exposes the home screen's views. Each time bindings run, it reads its two variables, and only
 * when both are set and the host holds no fragment does it add the tab fragment synchronously.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.altezo.official.multipack.IMainPageViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout activity_home, the main screen: with its view model (variable 145) and
 * fragment manager (variable 45) it puts the bottom tab bar's fragment into its host, once.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout mainTabContainer;
    public final FrameLayout bottomTabHost;
    public final FrameLayout fragmentPlayerHolder;

    public ActivityHomeBinding(DataBindingComponent component, View root) {
        // Zero observed local fields, so only variable changes rerun executeBindings.
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        mainTabContainer = root.findViewById(R.id.main_tab_container);
        bottomTabHost = root.findViewById(R.id.bottom_tab_host);
        fragmentPlayerHolder = root.findViewById(R.id.fragment_player_holder);
    }

    @Override
    protected void executeBindings() {
        IMainPageViewModel vm = getVariable(145);
        FragmentManager manager = getVariable(45);
        // Bindings can run many times, and a fragment may already be restored into the host.
        // Checking the host first keeps a second tab fragment from being stacked on top.
        if (vm == null || manager == null || manager.findFragmentById(R.id.bottom_tab_host) != null) {
            return;
        }
        // commitNow adds the fragment at once, so a run right after sees it in the host and skips.
        manager.beginTransaction().add(R.id.bottom_tab_host, vm.getTabFragmentClass(), null).commitNow();
    }
}
