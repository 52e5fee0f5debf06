/*
 * Wraps the inflated root view as a data binding that tracks no observable fields and exposes no
 * child views at all.
 */
package afy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_new_feature_reminder_vip_feature. */
public class ItemNewFeatureReminderVipFeatureBinding extends ViewDataBinding {

    public ItemNewFeatureReminderVipFeatureBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
