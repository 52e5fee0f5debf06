package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import abx.TabNavigator
import androidx.fragment.app.FragmentManager
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.module.settings_interface.SettingsInterface
import com.tornero.altezo.official.otoapp.util.MiniPlayerLauncher
import intentkeys.PlayerIntentKeys
import navinfo.PlayerNavInfoParser
import sheet.BottomSheetRepository

/**
 * Opens the target an intent brings to the main page, once: [prepare] marks it as waiting and
 * [navigate], wherever it is called from first, opens it. The target is the player
 * ([PlayerIntentKeys.OPEN_PLAYER]), opened full size, or the main tab the intent names
 * ([KEY_MAIN_TAB]; the quick search bar's [KEY_OPEN_SEARCH] names the Search tab), or a settings
 * page (the extras [SETTINGS_KEYS]: the quick search bar notification's "more" opens its
 * notification settings).
 */
object DeepLinkNavigator {

    private const val KEY_PENDING = "deep_link_pending"

    /** The extra that names the main tab to open. */
    const val KEY_MAIN_TAB = "key_main_tab"

    /** The extra of the quick search bar's intent: it opens the Search tab. */
    const val KEY_OPEN_SEARCH = "key_open_search"

    private val SETTINGS_KEYS = listOf(SettingsInterface.KEY_OPEN_SEARCH_BAR_SETTING, SettingsInterface.KEY_OPEN_CONTENT_SETTING)

    @JvmStatic
    fun prepare(intent: Intent?) {
        if (intent?.getBooleanExtra(KEY_OPEN_SEARCH, false) == true) intent.putExtra(KEY_MAIN_TAB, MainTab.Search.name)
        if (intent != null && (intent.getBooleanExtra(PlayerIntentKeys.OPEN_PLAYER, false) || intent.hasExtra(KEY_MAIN_TAB) || SETTINGS_KEYS.any { intent.getBooleanExtra(it, false) })) {
            intent.putExtra(KEY_PENDING, true)
        }
    }

    /** Opens the intent's waiting target in [activity]; [from] says which call site did. */
    @JvmStatic
    fun navigate(activity: Activity, fragmentManager: FragmentManager, intent: Intent?, from: String) {
        if (intent == null || !intent.getBooleanExtra(KEY_PENDING, false) || activity.isFinishing) return
        intent.removeExtra(KEY_PENDING)
        SETTINGS_KEYS.filter { intent.getBooleanExtra(it, false) }.takeIf { it.isNotEmpty() }?.let { keys ->
            keys.forEach { intent.removeExtra(it) }
            SettingsInterface.open(activity, Bundle().apply { keys.forEach { putBoolean(it, true) } })
            return
        }
        intent.getStringExtra(KEY_MAIN_TAB)?.let { name ->
            MainTab.values().firstOrNull { it.name == name }?.let { TabNavigator.instance.navigate(it.route(), null) }
            return
        }
        MiniPlayerLauncher.open(fragmentManager, PlayerNavInfoParser.parse(intent, from))
        BottomSheetRepository.expand()
    }
}
