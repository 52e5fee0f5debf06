package settingsbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout item_section_config_info: a group's name; its row sets it. */
public class ItemSectionConfigInfoBinding extends ViewDataBinding {

    public final TextView group;

    public ItemSectionConfigInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        group = root.findViewById(R.id.config_group);
    }
}
