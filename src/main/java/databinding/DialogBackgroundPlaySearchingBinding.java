package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_background_play_searching; its dialog sets the views. */
public class DialogBackgroundPlaySearchingBinding extends ViewDataBinding {
    public DialogBackgroundPlaySearchingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
