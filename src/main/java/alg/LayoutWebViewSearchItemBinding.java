/*
 * Holds the web search row's text view, found by id when built. WebSearchEntranceModel sets its
 * click handler on each bind.
 */
package alg;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout layout_web_view_search_item (R.layout.layout_web_view_search_item): webSearch. */
public class LayoutWebViewSearchItemBinding extends ViewDataBinding {
    public final TextView webSearch;

    public LayoutWebViewSearchItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        webSearch = root.findViewById(R.id.web_search);
    }
}
