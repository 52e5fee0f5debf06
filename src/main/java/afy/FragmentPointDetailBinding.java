/*
 * Looks up two buttons and a list under the root once, at construction, and exposes them as final
 * fields for callers to wire.
 */
package afy;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

/** Binding of layout fragment_point_detail: the gained and redeemed tabs and the history list. */
public class FragmentPointDetailBinding extends ViewDataBinding {

    public final Button tabGained;
    public final Button tabRedeemed;
    public final RecyclerView recyclerView;

    public FragmentPointDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById searches the root's subtree and returns null for an id it lacks, so these
        // fields can be null.
        tabGained = root.findViewById(R.id.tab_gained);
        tabRedeemed = root.findViewById(R.id.tab_redeemed);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
