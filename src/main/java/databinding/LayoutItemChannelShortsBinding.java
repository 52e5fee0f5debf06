/*
 * Finds the title text view of a channel shorts item once under the given root and keeps it in a
 * final field; no data is observed.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_shorts (R.layout.layout_item_channel_shorts): channelShortTitle.
 */
public class LayoutItemChannelShortsBinding extends ViewDataBinding {
    public final TextView channelShortTitle;

    public LayoutItemChannelShortsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelShortTitle = root.findViewById(R.id.channel_short_title);
    }
}
