package navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.tornero.altezo.official.otoapp.util.MiniPlayerLauncher
import intentkeys.PlayerIntentKeys
import navinfo.PlayerNavInfoParser
import sheet.BottomSheetRepository

/**
 * Opens the target an intent brings to the main page, once: [prepare] marks it as waiting and
 * [navigate], wherever it is called from first, opens it. The target is the player
 * ([PlayerIntentKeys.OPEN_PLAYER]), opened full size.
 */
object DeepLinkNavigator {

    private const val KEY_PENDING = "deep_link_pending"

    @JvmStatic
    fun prepare(intent: Intent?) {
        if (intent != null && intent.getBooleanExtra(PlayerIntentKeys.OPEN_PLAYER, false)) {
            intent.putExtra(KEY_PENDING, true)
        }
    }

    /** Opens the intent's waiting target in [activity]; [from] says which call site did. */
    @JvmStatic
    fun navigate(activity: Activity, fragmentManager: FragmentManager, intent: Intent?, from: String) {
        if (intent == null || !intent.getBooleanExtra(KEY_PENDING, false) || activity.isFinishing) return
        intent.removeExtra(KEY_PENDING)
        MiniPlayerLauncher.open(fragmentManager, PlayerNavInfoParser.parse(intent, from))
        BottomSheetRepository.expand()
    }
}
