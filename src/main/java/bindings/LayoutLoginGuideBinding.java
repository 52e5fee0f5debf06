/*
 * Finds the login guide's text and button by id when the binding is built. No listener is attached
 * and no variables are bound, so the text and the button's action come from the binding's holder.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_login_guide (R.layout.layout_login_guide): loginGuideText, loginGuideButton.
 */
public class LayoutLoginGuideBinding extends ViewDataBinding {
    public final TextView loginGuideText;
    public final Button loginGuideButton;

    public LayoutLoginGuideBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        loginGuideText = root.findViewById(R.id.login_guide_text);
        loginGuideButton = root.findViewById(R.id.login_guide_button);
    }
}
