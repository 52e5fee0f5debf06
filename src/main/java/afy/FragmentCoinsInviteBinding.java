/*
 * Exposes the layout's root view, which is the list itself, as recyclerView.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout fragment_coins_invite: the page's list. */
public class FragmentCoinsInviteBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentCoinsInviteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The root is cast directly, so a root that is not a RecyclerView throws
        // ClassCastException here.
        recyclerView = (RecyclerView) root;
    }
}
