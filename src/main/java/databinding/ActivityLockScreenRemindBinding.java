package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_lock_screen_remind: the reminder's empty, see-through page; it binds
 * only the view model.
 */
public class ActivityLockScreenRemindBinding extends ViewDataBinding {

    public ActivityLockScreenRemindBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
