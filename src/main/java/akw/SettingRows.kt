/*
 * Builds the Groupie rows of the Minimalist settings list, all on one layout. The base row sets
 * the title, hides the icon and the switch, and sets the click listener. Subclasses change the
 * title through an overridable hook, or show the icon or the switch after calling the base bind.
 * Because rows are recycled, each bind resets every view it touches.
 */
package akw

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import aks.IncognitoHolder
import aku.SettingItemInfo
import aku.UserProfile
import com.altezo.official.module.risk_impl.minimalist.fragment.viewModels.MinimalistSettingViewModel.LoginState
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/** A settings row with its title; a tap runs [onClick]. */
open class SettingRow(private val title: Int, private val onClick: ((View) -> Unit)? = null) : Item() {
    override fun getLayout() = R.layout.item_mini_setting

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.setting_title).text = title(view)
        view.findViewById<ImageView>(R.id.setting_icon).visibility = View.GONE
        view.findViewById<Switch>(R.id.setting_switch).visibility = View.GONE
        // A null onClick clears any listener a recycled row left behind.
        view.setOnClickListener(onClick)
    }

    protected open fun title(view: View): CharSequence = view.context.getString(title)
}

/** A row with an icon and a title. */
class ClickableSettingItem(private val data: SettingItemInfo, onClick: (View) -> Unit) : SettingRow(0, onClick) {
    /**
     * The base gets 0 as its title resource, but that value is never read, because this override
     * supplies the text.
     */
    override fun title(view: View) = data.title

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The base bind hides the icon, so it must run first for the icon to show again.
        super.bind(viewHolder, position)
        viewHolder.itemView.findViewById<ImageView>(R.id.setting_icon).apply {
            setImageResource(data.icon)
            visibility = View.VISIBLE
        }
    }
}

/** The sign-out row. */
class ColorCycleDrawable(onClick: (View) -> Unit) : SettingRow(R.string.mini_sign_out, onClick)

/** The incognito switch: a tap toggles it, and it shows the state [onClick] set. */
class BaseAdItem(private val onClick: (View) -> Boolean) : SettingRow(R.string.mini_incognito) {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val switch = viewHolder.itemView.findViewById<Switch>(R.id.setting_switch)
        switch.visibility = View.VISIBLE
        // On each bind, the switch starts from the stored incognito setting.
        switch.isChecked = IncognitoHolder.isIncognito
        // The switch takes the value onClick returns, so the handler decides the new state. This
        // listener replaces the null one the base bind set.
        viewHolder.itemView.setOnClickListener { switch.isChecked = onClick(it) }
    }
}

/** The account row: sign in, or the signed-in account's name. */
class ShareMyselfDataSource(
    private val loginState: LoginState,
    private val profile: UserProfile? = null,
    onClick: (View) -> Unit,
) : SettingRow(R.string.mini_sign_in, onClick) {

    fun getLoginState() = loginState

    /**
     * Signed out shows the sign-in text. Signed in with no name, including a null profile, shows
     * the generic signed-in text. Otherwise the row shows the profile's name, which the second
     * branch has proved non-null and non-empty.
     */
    override fun title(view: View): CharSequence = when {
        loginState == LoginState.LOGIN_OUT -> view.context.getString(R.string.mini_sign_in)
        profile?.getName().isNullOrEmpty() -> view.context.getString(R.string.mini_signed_in)
        else -> profile!!.getName()!!
    }
}
