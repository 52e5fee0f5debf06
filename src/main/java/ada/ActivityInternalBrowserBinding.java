/*
 * Holds the internal browser activity's layout root and keeps a direct reference to the frame that
 * takes the browser fragment, found once when the binding is built.
 */
package ada;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/**
 * Binding of layout activity_internal_browser: the container of the browser page.
 */
public class ActivityInternalBrowserBinding extends ViewDataBinding {

    public final FrameLayout insideWebViewFragmentContainer;

    public ActivityInternalBrowserBinding(DataBindingComponent component, View root) {
        // The zero passed on means this binding observes no local data fields.
        super(component, root, 0);
        insideWebViewFragmentContainer = root.findViewById(R.id.inside_web_view_fragment_container);
    }
}
