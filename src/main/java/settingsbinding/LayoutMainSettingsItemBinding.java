package settingsbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.altezo.official.module.settings_impl.main.SettingsDebugItem;

/** Binding of layout layout_main_settings_item: a section of settings; a tap opens it. */
public class LayoutMainSettingsItemBinding extends AddFrameItemBinding<SettingsDebugItem> {

    public LayoutMainSettingsItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected int titleOf(SettingsDebugItem item) {
        return item.getTitle();
    }
}
