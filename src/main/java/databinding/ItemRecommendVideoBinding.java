/*
 * Binds a recommended-video item's root and finds its title and details text views once, when the
 * binding is built, so callers fill them directly without further lookups.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout item_recommend_video (R.layout.zr): title and details. */
public class ItemRecommendVideoBinding extends ViewDataBinding {

    public final TextView videoTitle;
    public final TextView videoDetails;

    public ItemRecommendVideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if the root holds no view with this id.
        videoTitle = root.findViewById(R.id.video_title);
        videoDetails = root.findViewById(R.id.video_details);
    }
}
