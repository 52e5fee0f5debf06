/*
 * Gathers the inserted shorts page's views by id: the title and channel texts, four action labels
 * (like, dislike, subscribe, share) and a related list. No variable or observer is bound, so every
 * text, every click handler and the list's adapter are set by the holder.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_inserted_shorts (R.layout.pe): title, channel, like, dislike, subscribe, share, related.
 */
public class FragmentInsertedShortsBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView channel;
    public final TextView like;
    public final TextView dislike;
    public final TextView subscribe;
    public final TextView share;
    public final RecyclerView related;

    public FragmentInsertedShortsBinding(DataBindingComponent component, View root) {
        // findViewById returns the first view under the root that has each id, so generic ids such
        // as title resolve to the first match found.
        super(component, root, 0);
        title = root.findViewById(R.id.title);
        channel = root.findViewById(R.id.channel);
        like = root.findViewById(R.id.like);
        dislike = root.findViewById(R.id.dislike);
        subscribe = root.findViewById(R.id.subscribe);
        share = root.findViewById(R.id.share);
        related = root.findViewById(R.id.related);
    }
}
