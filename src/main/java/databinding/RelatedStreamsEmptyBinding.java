package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout related_streams_empty (R.layout.xj), which binds nothing. */
public class RelatedStreamsEmptyBinding extends ViewDataBinding {

    public RelatedStreamsEmptyBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
