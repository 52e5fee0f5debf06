/*
 * Casts the root instead of looking it up by id, because the layout's root is the list itself; a
 * root of any other type throws ClassCastException here.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout fragment_recommend (R.layout.cj): the list. */
public class FragmentRecommendBinding extends ViewDataBinding {

    public final RecyclerView recommendList;

    public FragmentRecommendBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recommendList = (RecyclerView) root;
    }
}
