package afy;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_task_rule: the task rules' web page. */
public class FragmentTaskRuleBinding extends ViewDataBinding {

    public final WebView webView;

    public FragmentTaskRuleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        webView = (WebView) root;
    }
}
