/*
 * Exposes the live tab's WebView and a ProgressBar, both found by id. The binding observes
 * nothing, so loading the page and showing or hiding the progress bar fall to the code that holds
 * it.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_live_tab (R.layout.pg): webView, progress.
 */
public class FragmentLiveTabBinding extends ViewDataBinding {
    public final WebView webView;
    public final ProgressBar progress;

    public FragmentLiveTabBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        webView = root.findViewById(R.id.web_view);
        progress = root.findViewById(R.id.progress);
    }
}
