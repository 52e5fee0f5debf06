/*
 * Binds a channel banner item: a divider view, a title text and a LinearLayout that holds the
 * banner's rows, all found once under the given root at construction.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_banner (R.layout.layout_item_channel_banner): channelBannerDivider, channelBannerTitle, channelBannerRows.
 */
public class LayoutItemChannelBannerBinding extends ViewDataBinding {
    public final View channelBannerDivider;
    public final TextView channelBannerTitle;
    public final LinearLayout channelBannerRows;

    public LayoutItemChannelBannerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelBannerDivider = root.findViewById(R.id.channel_banner_divider);
        channelBannerTitle = root.findViewById(R.id.channel_banner_title);
        // Kept as a LinearLayout so callers can add or remove row views on it directly.
        channelBannerRows = root.findViewById(R.id.channel_banner_rows);
    }
}
