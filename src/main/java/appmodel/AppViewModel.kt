package appmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.altezo.official.module.account_interface.AccountHolder

/**
 * The account state the account pages share: the signed-in account's page (its id, null while
 * signed out, so the account pages start at sign-in), and whether the video site's data core,
 * which the account's pages read through, has loaded.
 */
class AppViewModel : ViewModel() {

    val parentPageProvider: String? get() = AccountHolder.current()?.id()

    val dexLoaded = MutableLiveData(false)

    fun onDexLoaded() {
        dexLoaded.value = true
    }
}
