/*
 * Binds a channel playlist item by finding its title and count text views once under the supplied
 * root; callers set both texts through the public fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_playlist (R.layout.layout_item_channel_playlist): channelPlaylistTitle, channelPlaylistCount.
 */
public class LayoutItemChannelPlaylistBinding extends ViewDataBinding {
    public final TextView channelPlaylistTitle;
    public final TextView channelPlaylistCount;

    public LayoutItemChannelPlaylistBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelPlaylistTitle = root.findViewById(R.id.channel_playlist_title);
        // The count is a TextView, so callers pass it already formatted as text.
        channelPlaylistCount = root.findViewById(R.id.channel_playlist_count);
    }
}
