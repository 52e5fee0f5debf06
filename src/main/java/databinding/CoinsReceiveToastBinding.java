package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout layout_coins_toast_view (R.layout.wj) as the "points received" coins toast. */
public class CoinsReceiveToastBinding extends CoinsDetailToastBinding {

    public CoinsReceiveToastBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public String getActionText() {
        return getButtonText();
    }

    public void setActionText(String text) {
        setButtonText(text);
    }
}
