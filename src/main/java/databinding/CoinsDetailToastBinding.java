/*
 * Wraps the coins toast layout's text label, action label and icon, each found once by id in the
 * constructor. The getters and setters read and write the two TextViews directly, so values go
 * straight to the views and no observable state is kept. The icon has no accessor here, so callers
 * set it through the field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_coins_toast_view (R.layout.wj) as the "detail" coins toast: its text and action. */
public class CoinsDetailToastBinding extends ViewDataBinding {

    public final TextView toastTextView;
    public final TextView actionView;
    public final ImageView ivToast;

    public CoinsDetailToastBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        toastTextView = root.findViewById(R.id.toast_text);
        actionView = root.findViewById(R.id.action_view);
        ivToast = root.findViewById(R.id.iv_toast);
    }

    /**
     * Converts the displayed CharSequence to a String, which drops any styling spans.
     */
    public String getToastText() {
        return toastTextView.getText().toString();
    }

    public String getButtonText() {
        return actionView.getText().toString();
    }

    public void setToastText(String text) {
        toastTextView.setText(text);
    }

    public void setButtonText(String text) {
        actionView.setText(text);
    }
}
