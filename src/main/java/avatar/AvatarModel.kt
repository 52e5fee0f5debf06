package avatar

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import auth.SiteAccount
import com.altezo.official.module.account_interface.AccountHolder

/** The signed-in account's avatar and name, as they change; null while signed out. */
class AvatarModel : ViewModel() {

    val account: LiveData<SiteAccount?> = AccountHolder.userFlow().asLiveData()
}
