package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_playlist (R.layout.cc), which binds nothing. */
public class FragmentPlaylistBinding extends ViewDataBinding {

    public FragmentPlaylistBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
