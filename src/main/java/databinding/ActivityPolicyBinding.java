/*
 * Binds the policy page: a back button, a title that follows the view model's LiveData, and a web
 * container. Each run of executeBindings re-reads the title and the back handler. The browser,
 * though, is built and loaded only on the first run that has a view model.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.game.web.WebBrowser;
import com.altezo.official.module.me_impl.policy.PolicyViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout activity_policy (R.layout.as): back and the page's title from the policy
 * view model (variable 145), and its page, loaded once in the web container.
 */
public class ActivityPolicyBinding extends ViewDataBinding {

    public final Button back;
    public final TextView title;
    public final FrameLayout webContainer;
    public WebBrowser browser;

    public ActivityPolicyBinding(DataBindingComponent component, View root) {
        // One observed local field: slot 0 holds the title LiveData.
        super(component, root, 1);
        back = root.findViewById(R.id.policy_back);
        title = root.findViewById(R.id.policy_title);
        webContainer = root.findViewById(R.id.policy_web);
    }

    @Override
    protected void executeBindings() {
        PolicyViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        // Registering the title in slot 0 makes any change to it rerun these bindings, which
        // refreshes the text.
        updateLiveDataRegistration(0, vm.getTitleState());
        title.setText(vm.getTitleState().getValue());
        back.setOnClickListener(vm::onBackClick);
        // Later runs reuse the existing browser, so the page is not reloaded when the title
        // changes.
        if (browser == null) {
            browser = WebBrowser.builder(getRoot().getContext()).attachTo(webContainer).callback(vm).build();
            browser.loadUrl(vm.pageUrl());
        }
    }
}
