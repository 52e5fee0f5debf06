/*
 * Looks up the channel about-page description text view under the given root once, at
 * construction, and exposes it as a final field for callers to fill.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_about_desc (R.layout.layout_item_channel_about_desc): channelAboutDescText.
 */
public class LayoutItemChannelAboutDescBinding extends ViewDataBinding {
    public final TextView channelAboutDescText;

    public LayoutItemChannelAboutDescBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        channelAboutDescText = root.findViewById(R.id.channel_about_desc_text);
    }
}
