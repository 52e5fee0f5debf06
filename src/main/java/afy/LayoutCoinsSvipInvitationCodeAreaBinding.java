/*
 * Looks up two text views and two buttons of the invitation code area once, in the constructor,
 * and exposes them as final fields for callers to use.
 */
package afy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_coins_svip_invitation_code_area: the account's code, who invited it, Enter a code and Enter a fans code. */
public class LayoutCoinsSvipInvitationCodeAreaBinding extends ViewDataBinding {

    public final TextView inviteCode;
    public final TextView inviteState;
    public final Button inviteEnterCode;
    public final Button inviteFansCode;

    public LayoutCoinsSvipInvitationCodeAreaBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // A missing id leaves its field null, and a view of another class under an id throws
        // ClassCastException here.
        inviteCode = root.findViewById(R.id.invite_code);
        inviteState = root.findViewById(R.id.invite_state);
        inviteEnterCode = root.findViewById(R.id.invite_enter_code);
        inviteFansCode = root.findViewById(R.id.invite_fans_code);
    }
}
