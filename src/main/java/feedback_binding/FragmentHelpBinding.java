/*
 * Binds the help screen. Once a view model is set, executeBindings routes back clicks to it. The
 * first time the view model has a URL, it builds a browser inside the web container, with the view
 * model as the browser's callback, and loads that URL.
 */
package feedback_binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.game.web.WebBrowser;
import com.altezo.official.module.feedback_impl.page.help.HelpViewModel;
import com.tornero.altezo.official.R;

import webview.WebViewContractKt;

/** Binding of layout fragment_help (R.layout.pk): back, and the help page of the view model (variable 145), loaded once. */
public class FragmentHelpBinding extends ViewDataBinding {

    public final Button back;
    public final FrameLayout webContainer;
    public WebBrowser browser;

    public FragmentHelpBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        back = root.findViewById(R.id.help_back);
        webContainer = root.findViewById(R.id.help_web);
    }

    @Override
    protected void executeBindings() {
        HelpViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        // The listener is set again on every rebind, so it follows whichever view model is
        // currently set.
        back.setOnClickListener(vm::onBackClick);
        // The browser is built at most once per binding, so later rebinds keep the loaded page. A
        // null URL puts the build off until a rebind that has one.
        if (browser == null && vm.getUrl() != null) {
            browser = WebBrowser.builder(getRoot().getContext()).attachTo(webContainer).callback(WebViewContractKt.asCallback(vm)).build();
            browser.loadUrl(vm.getUrl());
        }
    }
}
