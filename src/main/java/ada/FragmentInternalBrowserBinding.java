package ada;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.deeplink_impl.browser.viewmodel.InternalBrowserFragmentVM;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_internal_browser: its back and refresh buttons go to the view model
 * (variable 145), and the page is shown in the web container.
 */
public class FragmentInternalBrowserBinding extends ViewDataBinding {

    public final Button back;
    public final Button refresh;
    public final FrameLayout webContainer;

    public FragmentInternalBrowserBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        back = root.findViewById(R.id.browser_back);
        refresh = root.findViewById(R.id.browser_refresh);
        webContainer = root.findViewById(R.id.web_container);
    }

    @Override
    protected void executeBindings() {
        InternalBrowserFragmentVM vm = getVariable(145);
        back.setOnClickListener(vm == null ? null : vm::onBackClick);
        refresh.setOnClickListener(vm == null ? null : vm::onRefreshClick);
    }
}
