package sheet

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tornero.altezo.official.R
import intentkeys.PlayerIntentKeys
import navigation.DeepLinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerSheetTest {

    /** A page with the main page's player holder and its back rule: back collapses an open player. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val holder = FrameLayout(this).apply { id = R.id.fragment_player_holder }
            setContentView(CoordinatorLayout(this).apply {
                addView(holder, CoordinatorLayout.LayoutParams(-1, -1).apply {
                    behavior = BottomSheetBehavior<FrameLayout>().apply { isHideable = true; state = BottomSheetBehavior.STATE_HIDDEN }
                })
            })
            BottomSheetRepository.attach(this, holder)
        }

        override fun onBackPressed() {
            if (!BottomSheetRepository.getSheetState().isDragging() &&
                supportFragmentManager.findFragmentById(R.id.fragment_player_holder) != null
            ) {
                BottomSheetRepository.collapse()
                return
            }
            super.onBackPressed()
        }
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun aPlayerLinkOpensThePlayerExpandedAndBackCollapsesIt() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val link = Intent().putExtra(PlayerIntentKeys.OPEN_PLAYER, true).putExtra("play_queue_key", "q")
        DeepLinkNavigator.prepare(link)
        DeepLinkNavigator.navigate(host, host.supportFragmentManager, link, "test")
        settle()
        assertNotNull(host.supportFragmentManager.findFragmentById(R.id.fragment_player_holder))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetRepository.getSheetState().state)

        host.onBackPressed()
        settle()

        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetRepository.getSheetState().state)
        BottomSheetRepository.detach(host.findViewById(R.id.fragment_player_holder))
    }
}
