/*
 * Shows a reminder over the lock screen. On create it picks a dark or light theme, lets the window
 * appear while locked and turn the screen on, and asks for a wake lock. Each resume shows one of
 * two guide dialogs, chosen by whether the app may draw overlays, and cancelling either one
 * finishes the activity. Confirming either dialog sets dismissKeyguard, which onDestroy reads to
 * ask the system to drop the keyguard on Android O and later. Confirming the overlay-permitted
 * dialog also opens the main screen's player with the incoming play queue key.
 */
package com.tornero.altezo.official.otoapp.player.background.guide_dialog

import android.app.KeyguardManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.play_popup_interface.PlayPopupGuide
import com.altezo.official.util.appPreferences
import com.tornero.altezo.official.BR
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.MainLauncher
import com.tornero.altezo.official.player.EventTracker
import aqn.DataBindingConfig
import deviceutil.ScreenWakeLock
import intentkeys.PlayerIntentKeys
import link.LinkType
import system.PermissionUtils
import system.ThemeUtils
import aqo.MainViewModel
import aql.ViewModelHelper

/**
 * 锁屏提醒
 */
class OTLSRActivity : MVVMActivity<LockScreenRemindingViewModel>(), ActivityCallback {

    /**
     * Set only by the confirm callbacks, so onDestroy asks for keyguard dismissal after a confirm
     * but not after a cancel.
     */
    private var dismissKeyguard = false

    override fun createMainViewModel(): MainViewModel {
        return getLockRemindViewModel() as MainViewModel
    }


    fun setDismissKeyguard(value: Boolean) {
        dismissKeyguard = value
    }

    fun getLockRemindViewModel(): LockScreenRemindingViewModel {
        return ViewModelHelper.getViewModel(this, LockScreenRemindingViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_lock_screen_remind, BR.viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and the status bar flag come before super.onCreate, because Android needs the
        // theme set before any views are created.
        setTheme(if (ThemeUtils.isDarkTheme(this)) R.style.LockScreenRemindThemeDark else R.style.LockScreenRemindThemeLight)
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
        setupLockScreenFlags()
        // Passes a timeout of 10000 ms (10 s) to the wake lock.
        ScreenWakeLock(applicationContext).acquire(10000L)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so overlay permission is checked again each time the activity
        // comes back to the foreground.
        showRemindDialog()

    }

    private fun showRemindDialog() {
        // With overlay permission the reminder dialog opens the player directly; without it the
        // permission guide is shown instead.
        if (PermissionUtils.canDrawOverlays(this)) {
            EventTracker.track("showLockScreenRemind")

            val dialog = GuideDialogManager.newInstance()
            dialog.setOnCancel { finish() }
            dialog.setOnConfirm { _ ->
                setDismissKeyguard(true)
                launchMainPlayer()
            }
            dialog.show(supportFragmentManager)

        } else {
            val transmit = BuriedPointTransmitFactory.create("lock_screen_remind")
            transmit.addParam("scene", "lock_screen_remind")
            PlayPopupGuide.show(
                supportFragmentManager,
                transmit,
                false,
                { finish() },
                { _ ->
                    setDismissKeyguard(true)
                    // Stores the confirm time, in epoch milliseconds, under the key read from
                    // R.string.key_popup_permission_guide_time.
                    appPreferences(this).edit().putLong(
                        getString(R.string.key_popup_permission_guide_time),
                        System.currentTimeMillis()
                    ).apply()
                    // Permission is read again at confirm time instead of reusing the false result
                    // that chose this branch.
                    PlayPopupGuide.handleConfirm(transmit, PermissionUtils.canDrawOverlays(this))
                }
            )
        }
    }

    private fun launchMainPlayer() {
        val transmit = BuriedPointTransmitFactory.create("lock_screen_remind")
        val intent = MainLauncher.createIntent(this)
        intent.action = "from_lock_remind"
        // Forwards the play_queue_key extra this activity was started with; if that extra is
        // absent, null is put.
        intent.putExtra("play_queue_key", getIntent().getStringExtra("play_queue_key"))
        intent.putExtra(PlayerIntentKeys.OPEN_PLAYER, true)
        intent.putExtra("key_link_type", LinkType.VIDEO)
        intent.putExtra("data_buried_point_params", transmit)
        startActivity(intent)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the custom exit animation replaces the default; 0 means no
        // enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.lock_screen_remind_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dismissKeyguard) {
            val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            // requestDismissKeyguard exists only from API 26 (O), so on older versions a confirm
            // does not dismiss the keyguard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                km.requestDismissKeyguard(this, null)
            }
        }
    }

    private fun setupLockScreenFlags() {
        // setShowWhenLocked and setTurnScreenOn need API 27 (O_MR1); older versions get the same
        // behaviour from window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

}
