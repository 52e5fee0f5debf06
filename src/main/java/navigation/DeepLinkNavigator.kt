package navigation

import android.app.Activity
import android.content.Intent
import abx.TabNavigator
import androidx.fragment.app.FragmentManager
import com.altezo.official.base_impl.main_bottom.MainTab
import com.tornero.altezo.official.otoapp.util.MiniPlayerLauncher
import intentkeys.PlayerIntentKeys
import navinfo.PlayerNavInfoParser
import sheet.BottomSheetRepository

/**
 * Opens the target an intent brings to the main page, once: [prepare] marks it as waiting and
 * [navigate], wherever it is called from first, opens it. The target is the player
 * ([PlayerIntentKeys.OPEN_PLAYER]), opened full size, or the main tab the intent names
 * ([KEY_MAIN_TAB]; the quick-search bar's [KEY_OPEN_SEARCH] names the Search tab).
 */
object DeepLinkNavigator {

    private const val KEY_PENDING = "deep_link_pending"

    /** The extra that names the main tab to open. */
    const val KEY_MAIN_TAB = "key_main_tab"

    /** The extra of the quick-search bar's intent: it opens the Search tab. */
    const val KEY_OPEN_SEARCH = "key_open_search"

    @JvmStatic
    fun prepare(intent: Intent?) {
        if (intent?.getBooleanExtra(KEY_OPEN_SEARCH, false) == true) intent.putExtra(KEY_MAIN_TAB, MainTab.Search.name)
        if (intent != null && (intent.getBooleanExtra(PlayerIntentKeys.OPEN_PLAYER, false) || intent.hasExtra(KEY_MAIN_TAB))) {
            intent.putExtra(KEY_PENDING, true)
        }
    }

    /** Opens the intent's waiting target in [activity]; [from] says which call site did. */
    @JvmStatic
    fun navigate(activity: Activity, fragmentManager: FragmentManager, intent: Intent?, from: String) {
        if (intent == null || !intent.getBooleanExtra(KEY_PENDING, false) || activity.isFinishing) return
        intent.removeExtra(KEY_PENDING)
        intent.getStringExtra(KEY_MAIN_TAB)?.let { name ->
            MainTab.values().firstOrNull { it.name == name }?.let { TabNavigator.instance.navigate(it.route(), null) }
            return
        }
        MiniPlayerLauncher.open(fragmentManager, PlayerNavInfoParser.parse(intent, from))
        BottomSheetRepository.expand()
    }
}
