/*
 * Finds the description, figures and link text views of a channel about-page info item once under
 * the supplied root, and keeps them in final fields that callers write to directly.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_about_info (R.layout.layout_item_channel_about_info): channelAboutDescription, channelAboutFigures, channelAboutLink.
 */
public class LayoutItemChannelAboutInfoBinding extends ViewDataBinding {
    public final TextView channelAboutDescription;
    public final TextView channelAboutFigures;
    public final TextView channelAboutLink;

    public LayoutItemChannelAboutInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Each lookup yields null when the root lacks that id, so callers depend on the layout
        // defining all three.
        channelAboutDescription = root.findViewById(R.id.channel_about_description);
        channelAboutFigures = root.findViewById(R.id.channel_about_figures);
        channelAboutLink = root.findViewById(R.id.channel_about_link);
    }
}
