package sheet

import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainActivity
import intentkeys.PlayerIntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerSheetTest {

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun aPlayerLinkOpensThePlayerExpandedAndBackCollapsesIt() {
        val app = RuntimeEnvironment.getApplication()
        val link = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra(PlayerIntentKeys.OPEN_PLAYER, true)
            .putExtra("play_queue_key", "q")
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        controller.windowFocusChanged(true)
        settle()
        val main = controller.get()
        assertNotNull(main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetRepository.getSheetState().state)

        main.onBackPressed()
        settle()

        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetRepository.getSheetState().state)
        assertFalse(main.isFinishing)
        controller.destroy()
        settle()
    }
}
