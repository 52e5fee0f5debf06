/*
 * Binds a channel video-list section: a title text, a LinearLayout whose children are the list
 * rows, and a shadow view, all found once under the given root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_videolist (R.layout.layout_item_channel_videolist): channelVideolistTitle, channelVideolistRows, channelVideolistShadow.
 */
public class LayoutItemChannelVideolistBinding extends ViewDataBinding {
    public final TextView channelVideolistTitle;
    public final LinearLayout channelVideolistRows;
    public final View channelVideolistShadow;

    public LayoutItemChannelVideolistBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelVideolistTitle = root.findViewById(R.id.channel_videolist_title);
        channelVideolistRows = root.findViewById(R.id.channel_videolist_rows);
        // A plain View: callers can only show, hide or restyle the shadow, not put content in it.
        channelVideolistShadow = root.findViewById(R.id.channel_videolist_shadow);
    }
}
