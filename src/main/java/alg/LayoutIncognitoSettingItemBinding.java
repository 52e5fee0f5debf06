/*
 * Holds the text and fill views of layout_associate_item, found by id when built.
 * SearchHistoryItemModel sets the text and both click handlers on each bind.
 */
package alg;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/** Binding of layout layout_associate_item (R.layout.layout_associate_item): text, fill. */
public class LayoutIncognitoSettingItemBinding extends ViewDataBinding {
    public final TextView text;
    public final TextView fill;

    public LayoutIncognitoSettingItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        text = root.findViewById(R.id.associate_text);
        fill = root.findViewById(R.id.associate_fill);
    }
}
