package itemaction

import android.view.View
import com.altezo.official.module.account_impl.page.account_manager.AccountItem

/** Hears a tap on a row of the account manager. */
interface AccountItemDelegate {
    fun onAccountAction(view: View, item: AccountItem?)
}
