/*
 * Shows the coins bottom tab from two values held in fields. Each setter stores its value and
 * calls requestRebind, which schedules executeBindings rather than running it at once; that pass
 * then applies the icon, text color and text from both fields together.
 */
package afy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_coins_bottom_tab (R.layout.z7): the Coins tab's coins to collect
 * ("+N"), highlighted when there are many.
 */
public class LayoutCoinsBottomTabBinding extends ViewDataBinding {

    public final ImageView tabIcon;
    public final TextView tabCoinsText;
    private boolean highlight;
    private String coinsText;

    public LayoutCoinsBottomTabBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabIcon = root.findViewById(R.id.tab_icon);
        tabCoinsText = root.findViewById(R.id.tab_coins_text);
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        requestRebind();
    }

    public void setCoinsText(String coinsText) {
        this.coinsText = coinsText;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With highlight true the selected icon and tab_selected color are used, otherwise the
        // plain icon and ps color; a null coinsText shows as empty text.
        tabIcon.setImageResource(highlight ? R.drawable.tab_coins_selected : R.drawable.tab_coins);
        tabCoinsText.setTextColor(ContextCompat.getColor(getRoot().getContext(), highlight ? R.color.tab_selected : R.color.ps));
        tabCoinsText.setText(coinsText);
    }
}
