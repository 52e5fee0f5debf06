package settingsbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.altezo.official.module.settings_impl.debug.SettingsDebugItem;

/** Binding of layout layout_debug_settings_item: a debug page; a tap opens it. */
public class LayoutDebugSettingsItemBinding extends AddFrameItemBinding<SettingsDebugItem> {

    public LayoutDebugSettingsItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected int titleOf(SettingsDebugItem item) {
        return item.getTitle();
    }
}
