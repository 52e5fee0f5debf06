package settingsbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout item_config_info: a key and its value; its row sets them. */
public class ItemConfigInfoBinding extends ViewDataBinding {

    public final TextView key;
    public final TextView value;

    public ItemConfigInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        key = root.findViewById(R.id.config_key);
        value = root.findViewById(R.id.config_value);
    }
}
