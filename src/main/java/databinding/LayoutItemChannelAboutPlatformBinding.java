/*
 * Finds a channel about-page platform row's single text view once under the supplied root and
 * keeps it in a final field for callers to set.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_item_channel_about_platform (R.layout.layout_item_channel_about_platform): channelAboutPlatformText.
 */
public class LayoutItemChannelAboutPlatformBinding extends ViewDataBinding {
    public final TextView channelAboutPlatformText;

    public LayoutItemChannelAboutPlatformBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if the inflated layout lacks this id.
        channelAboutPlatformText = root.findViewById(R.id.channel_about_platform_text);
    }
}
