/*
 * Hosts the app's main screen. onCreate applies the theme, sets up the toolbar, the player bottom
 * sheet, request-error handling and the ad layout, but returns early when
 * ShareMyselfDataSource.interceptLaunch reports true. Deep links reach DeepLinkNavigator along
 * four paths, each tagged with its own "FROM#" string: the process's first foreground, the page's
 * first foreground, onNewIntent, and handleDeepLinkNavigation while resumed. The fragment in
 * fragment_player_holder is shared by back handling, the mini-player launch and the bottom sheet.
 * A companion pair of weak references tracks the current and previous instance, so a delayed task
 * can clear a tag on the older window.
 */
package com.tornero.altezo.official.main

import adlist.RecyclerAdConfig
import aql.ViewModelHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import auth.UnauthorizedHandler
import back.BackPressable
import broadcast.PlayerActions
import com.google.gson.JsonObject
import com.altezo.official.ad.ad_interface.AdCallback
import com.altezo.official.ad.ad_interface.AdManager
import com.altezo.official.ad.ad_interface.AdPageHost
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.buried_point_interface.BuriedPointManager
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.album_interface.AlbumHost
import com.altezo.official.module.apm_interface.ApmViewTracker
import com.altezo.official.module.app_notification_interface.NotificationHost
import com.altezo.official.module.bottom_tab_interface.BottomTabHost
import com.altezo.official.module.bubble_interface.BubbleHost
import com.altezo.official.module.channel_interface.ChannelHost
import com.altezo.official.module.guide_interface.GuideManager
import com.altezo.official.module.history_interface.HistoryHost
import com.altezo.official.module.me_interface.MeHost
import com.altezo.official.module.play_background_interface.PlayBackground
import com.altezo.official.module.play_background_interface.PlayBackgroundSettings
import com.altezo.official.module.play_popup_interface.PlayPopupManager
import com.altezo.official.module.playlist_interface.PlaylistHost
import com.altezo.official.module.review_interface.ReviewManager
import com.altezo.official.module.risk_interface.RiskHost
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.module.search_interface.SearchHost
import com.altezo.official.module.shorts_interface.ShortsHost
import com.altezo.official.module.subscription_interface.SubscriptionHost
import com.altezo.official.modulle.floating_ball_interface.FloatingBallHost
import com.altezo.official.util.PageHost
import com.altezo.official.util.SpUtils
import com.tornero.altezo.official.R
import com.tornero.altezo.official.otoapp.re_captcha.ReCaptchaActivity
import com.tornero.altezo.official.otoapp.util.MiniPlayerLauncher
import com.tornero.altezo.official.player.EventTracker
import concurrent.HandlerProvider
import config.ConfigAware
import config.ConfigHolder
import aqn.DataBindingConfig
import deeplink.DeepLinkHost
import device.DeviceTier
import json.optString
import link.LinkType
import logging.AppLogger
import navigation.DeepLinkNavigator
import navinfo.PlayerNavInfo
import navinfo.PlayerNavInfoParser
import network.RequestErrorDispatcher
import record.ViewRecorder
import resume.ResumeChecker
import sheet.BottomSheetRepository
import startup.StartupTasks
import system.PermissionUtils
import system.ThemeUtils
import theme.ThemeManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainActivity : MVVMActivity<MainViewModel>(), ConfigAware, DeepLinkHost, AdCallback, AdPageHost,
    ActivityCallback, AlbumHost, NotificationHost, BottomTabHost,
    BubbleHost, ChannelHost, HistoryHost, MeHost, PlaylistHost,
    RiskHost, SearchHost, ShortsHost, SubscriptionHost,
    FloatingBallHost, PageHost, IMainFirstForeground {

    /**
     * Set only when the player had not started at creation time. The receiver clears it to null
     * after handling its first ACTION_PLAYER_STARTED, so onDestroy unregisters it only if it never
     * fired.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Hands supportFragmentManager to the view model before returning it, so the view model has it
     * from the start.
     */
    override fun createMainViewModel(): MainViewModel {
        return ViewModelHelper.getViewModel(this, MainViewModel::class.java).also {
            it.fragmentManager = supportFragmentManager
        }
    }

    // layout with its data binding variable ids
    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_home, 145)
            .addBindingParam(45, supportFragmentManager)

    /**
     * The same lambda instance is passed to RequestErrorDispatcher.register in onCreate and to
     * unregister in onDestroy. Error types other than the two below are ignored.
     */
    private val requestErrorCallback: (JsonObject, String) -> Unit = { body, type ->
        when (type) {
            "unauthorized_error" -> {
                // The service name comes from the "serviceName" field of the error body.
                UnauthorizedHandler.show(this, body.optString("serviceName"))
            }

            "recaptcha" -> {
                ReCaptchaActivity.start(this, "")
            }
        }
    }

    /**
     * The theme key is recorded before super.onCreate so that onResume can compare against it. The
     * risk mode is set again to its own current value.
     */
    override fun onCreate(bundle: Bundle?) {
        lastTheme = ThemeManager.currentTheme().themeKey()
        BaseAdItem.handleIntent(intent)
        ThemeUtils.applyTheme(this, -1)
        RiskManager.getInstance().setMode(RiskManager.getInstance().getMode())
        AppLogger.of("MainActivity").mark("pre")
        super.onCreate(bundle)
        ApmViewTracker.onActivityCreated(this)
        AppLogger.of("MainActivity").mark("post")
        val taskRoot = isTaskRoot
        val root = applicationContext
        val flags = intent.flags
        val extras = intent.extras
        // When interceptLaunch returns true, creation stops here, after super.onCreate. None of
        // the setup below runs for this instance: no toolbar, bottom sheet, receiver, error
        // callback or ad config.
        val bundleSenderData = ShareMyselfDataSource.interceptLaunch(bundle, taskRoot, root, flags, extras)
        if (bundleSenderData) {
            return
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        BottomSheetRepository.attach(this, findViewById<View>(R.id.fragment_player_holder))
        openMiniPlayerUponPlayerStarted()
        DeepLinkNavigator.prepare(intent)
        RequestErrorDispatcher.register(requestErrorCallback)
        EventTracker.prepare()
        ShareLinkHandler.attach(this)
        // Only on device tier level 2. Marks this window's decor view with not_removed_rec and
        // moves the previous current instance into sLastActivity. If that older activity is still
        // alive, clearRecTagTask runs 5000 ms later.
        if (DeviceTier.level() == 2) {
            window?.decorView?.setTag(R.id.not_removed_rec, true)
            sLastActivity = sCurActivity
            sCurActivity = WeakReference(this)
            if (sLastActivity != null && sLastActivity?.get() != null) {
                HandlerProvider.mainHandler().postDelayed(clearRecTagTask, 5000)
            }
        }
        BuriedPointManager.init()
        // For each emission of true on API 33 (TIRAMISU) or later, requests notification
        // permission unless it is already granted. Collection runs in lifecycleScope, so it stops
        // when the activity is destroyed.
        RiskManager.notificationPermissionFlow().onEach {
            if (it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionUtils.hasNotificationPermission(this)) {
                    PermissionUtils.requestNotificationPermission(this, 1211)
                }
            }
        }.flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
        setRecyclerViewAdConfig()
    }

    /**
     * Picks the ad style by API level: 3 below Android N (API 24), 4 otherwise. The chosen style
     * is registered with the item_recycler_ad layout.
     */
    private fun setRecyclerViewAdConfig() {
        val adStyle = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            3
        } else {
            4
        }
        RecyclerAdConfig.with(this)
            .register(R.layout.item_recycler_ad, adStyle)
    }

    override fun onPause() {
        super.onPause()
        ApmViewTracker.onActivityPaused(this)
    }

    override fun onResume() {
        super.onResume()
        GuideManager.check(this)
        ApmViewTracker.onActivityResumed(this)
        // A changed theme key is stored first and recreate is then posted to the main looper, so
        // it runs after onResume returns. In that case the lock-screen check below is skipped for
        // this resume.
        if (lastTheme != ThemeManager.currentTheme().themeKey()) {
            lastTheme = ThemeManager.currentTheme().themeKey()
            Handler(Looper.getMainLooper()).post {
                recreate()
            }
        } else if (PlayBackground.getPlayBackWay() == PlayBackgroundSettings.PlayBackWay.LOCK_SCREEN) {
            // In lock-screen playback mode without lock-screen permission, a saved play time
            // younger than five minutes shows the play popup once. The key is then removed so the
            // popup does not repeat.
            if (!PermissionUtils.hasLockScreenPermission(this)) {
                val sp = SpUtils.getDefault(this)
                val t = sp.getLong(getString(R.string.key_lock_screen_play_time), -1)
                // The default of -1 means the key is missing. Example: a time stored 120000 ms ago
                // is under 300000 ms, so the popup shows; one stored 400000 ms ago does not.
                if (t >= 0 && System.currentTimeMillis() - t < 5 * 60 * 1000) {
                    val transmit = BuriedPointTransmitFactory.create("home_page")
                    transmit.addParam("scene", "app_foreground")
                    PlayPopupManager.show(supportFragmentManager, transmit, false)
                    sp.edit().remove(getString(R.string.key_lock_screen_play_time)).apply()
                }
            }
        }

        ResumeChecker.check(this)
    }

    override fun onPageCreate() {
        // peekContent reads the event without consuming it. The review prompt appears only when
        // ReviewManager allows it and the open count is above 1, so never on the first open.
        vm.resultState.observe(this) { event ->
            if (event.peekContent()) {
                if (ReviewManager.canShow()) {
                    if (ConfigHolder.openCount() > 1) {
                        ReviewManager.show(this, "video_detail")
                    }
                }
            }
        }
    }

    /**
     * Runs on every focus gain. Whether this counts as a first foreground is decided inside
     * onFirstForeground, which dispatches to the two callbacks below.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            onFirstForeground(intent, this::class.java.simpleName)
        }
    }

    override fun onProcessFirstForeground(from: String) {
        DeepLinkNavigator.navigate(
            this,
            supportFragmentManager,
            intent,
            "FROM#ProcessFirstForeground"
        )
        // Startup tasks run only on the process-level path, after the deep link has been handled.
        StartupTasks.execute()
    }

    override fun onPageFirstForeground(from: String) {
        DeepLinkNavigator.navigate(
            this,
            supportFragmentManager,
            intent,
            "FROM#PageFirstForeground"
        )
    }

    override fun onNewIntent(intent: Intent?) {
        // The ad hook sees every new intent, including the launcher relaunches that are dropped
        // next.
        BaseAdItem.handleIntent(intent)
        // A launcher-icon relaunch returns before super.onNewIntent and setIntent, so the stored
        // intent and the current screen stay unchanged.
        if (intent != null && intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            return
        }
        super.onNewIntent(intent)
        // transfer receives the old intent before setIntent replaces it. The new intent is then
        // prepared and navigated, in the same order as onCreate.
        transfer(getIntent(), intent)
        setIntent(intent)
        DeepLinkNavigator.prepare(intent)
        DeepLinkNavigator.navigate(
            this,
            supportFragmentManager,
            intent,
            "FROM#NewIntent"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ApmViewTracker.onActivityDestroyed(this)
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
        BottomSheetRepository.detach(findViewById<View>(R.id.fragment_player_holder))
        RequestErrorDispatcher.unregister(requestErrorCallback)
        AdManager.current()?.release()
    }

    /**
     * Navigates and returns true only while the activity is at least RESUMED. Otherwise it returns
     * false and leaves the intent unhandled.
     */
    override fun handleDeepLinkNavigation(navIntent: Intent): Boolean {
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            DeepLinkNavigator.navigate(
                this,
                supportFragmentManager,
                navIntent,
                "FROM#InsideDP"
            )
            return true
        }
        return false
    }

    private inner class PlayerBackPressable : BackPressable {


        override fun handleBackPress(): Boolean {
            // While the sheet is being dragged, back is not consumed here and falls through to the
            // default handling.
            if (BottomSheetRepository.getSheetState().isDragging()){
                return false
            }

            val backPressableFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_player_holder)

            // If the player fragment exists, it gets the first chance to handle back. If it is not
            // BackPressable or declines, the sheet collapses instead, so back is consumed either
            // way. It is not consumed only when the holder is empty.
            if (backPressableFragment != null) {
                return if (backPressableFragment is BackPressable && backPressableFragment.handleBackPress()) {
                    true
                } else {
                    BottomSheetRepository.collapse()
                    true
                }
            }
            return false
        }
    }

    private val backPressableArray = arrayOf(PlayerBackPressable())

    override fun onBackPressed() {
        // any stops at the first handler that returns true. The default back behaviour runs only
        // if none of them consumed the press.
        val has = backPressableArray.any { it.handleBackPress() }
        if (has) {
            return
        }
        super.onBackPressed()
    }

    private fun openMiniPlayerIfMissing(nav: PlayerNavInfo) {
        // Skips the launch when the holder already has a fragment, so a second mini-player is
        // never stacked on it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_player_holder) == null) {
            MiniPlayerLauncher.open(
                supportFragmentManager,
                nav
            )
        }
    }

    /**
     * Skipped for LinkType.VIDEO launches and when the player has already started. Otherwise it
     * waits for the first ACTION_PLAYER_STARTED broadcast, opens the mini-player from the parsed
     * nav info, and unregisters itself so it acts only once.
     */
    private fun openMiniPlayerUponPlayerStarted() {
        val linkType = intent.getSerializableExtra("key_link_type")
        if (linkType == LinkType.VIDEO) return
        if (!EventTracker.isPlayerStarted()) {
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == PlayerActions.ACTION_PLAYER_STARTED) {
                        val nav = PlayerNavInfoParser.parse(intent, null)
                        openMiniPlayerIfMissing(nav)
                        unregisterReceiver(broadcastReceiver)
                        broadcastReceiver = null
                    }
                }
            }
            registerReceiver(
                broadcastReceiver,
                IntentFilter().apply { addAction(PlayerActions.ACTION_PLAYER_STARTED) })
        }
    }

    companion object {
        /**
         * Updated only on the tier-2 path in onCreate. Weak references do not keep a destroyed
         * activity from being collected.
         */
        @JvmStatic
        var sCurActivity: WeakReference<MainActivity>? = null

        @JvmStatic
        var sLastActivity: WeakReference<MainActivity>? = null

        /**
         * return the last start  activity
         */
        fun getLastActivity(): WeakReference<MainActivity>? {
            return sLastActivity
        }

        /**
         * Runs on the main handler. It returns quietly if the older activity or its window is
         * gone. Otherwise it clears the tag and records the decor view under "Main". Any throwable
         * is swallowed unless ApmViewTracker.isDebug() is true, in which case it is rethrown.
         */
        private val clearRecTagTask = Runnable {
            try {
                val lastActivityItem = getLastActivity()?.get() ?: return@Runnable
                val decorView = lastActivityItem.window?.decorView ?: return@Runnable
                decorView.setTag(R.id.not_removed_rec, false)
                ViewRecorder.record(
                    "Main",
                    null,
                    decorView,
                    true
                )
            } catch (e: Throwable) {
                if (ApmViewTracker.isDebug()) {
                    throw e
                }
            }
        }
    }

    /**
     * Assigned first thing in onCreate. A read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lastTheme: String
}
