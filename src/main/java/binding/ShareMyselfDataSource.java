/*
 * Looks up the avatar, message and sign-in button of the not-signed-in page once, in the
 * constructor. No listener is attached to the button and no variables are bound, so the text and
 * tap handling come from the code holding the binding.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tornero.altezo.official.R;

/**
 * Binding of layout fragment_sub_not_login (R.layout.c4): subAvatar, subLoginMessage, subLoginButton.
 */
public class ShareMyselfDataSource extends ViewDataBinding {
    public final TextView subAvatar;
    public final TextView subLoginMessage;
    public final Button subLoginButton;

    public ShareMyselfDataSource(DataBindingComponent component, View root) {
        super(component, root, 0);
        subAvatar = root.findViewById(R.id.sub_avatar);
        subLoginMessage = root.findViewById(R.id.sub_login_message);
        subLoginButton = root.findViewById(R.id.sub_login_button);
    }
}
