package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_background_play_result, which the app module's mapper names and no page shows. */
public class DialogBackgroundPlayResultBinding extends ViewDataBinding {

    public DialogBackgroundPlayResultBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
