/*
 * Hosts the coins screen: a tab pager, a vertical list fed by the view model's state list, and
 * detail fragments pushed over both on a back stack. start() packs a source and an optional
 * sub-page key into the intent, and handleIntent() later reads that key to pick a tab or open a
 * fragment. Tabs are built only when the state list arrives null or empty and the pager has no
 * adapter yet; a non-empty list goes to the RecyclerView instead. The coins guide is attached only
 * after the task repository reports a UserGuide task, and back presses go first to the guide, then
 * to the fragment back stack, and only then to the activity.
 */
package com.altezo.official.module.fission_impl.coins

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.altezo.official.ad.ad_interface.AdCallback
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.main_bottom.MainTab as MainBottomTab
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.module.bubble_interface.BubbleManager
import com.altezo.official.module.fission_impl.coins.CoinsIndex.Indexes
import com.altezo.official.module.fission_impl.coins.fragment.TaskRuleFragment
import com.altezo.official.module.fission_impl.coins.guide.CoinsGuideManager
import com.altezo.official.module.fission_impl.coins.guide.findViewsWithGuideTag
import com.altezo.official.module.fission_impl.coins.point_detail.PointDetailFragment
import com.altezo.official.module.fission_impl.coins.viewmodel.CoinsViewModel
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import aqn.DataBindingConfig
import util.ActivityUtils as ContextUtils
import databinding.ActivityCoinBinding
import util.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLogger
import pagehost.PageHost
import report.CoinsReporter
import repository.CoinRepository as TaskRepository
import tabs.CoinsTabBinder

class CoinsActivity : MVVMActivity<CoinsViewModel>(), PageHost, AdCallback, ActivityCallback {

    companion object {
        /**
         * A null source is stored as "unknown" and a null indexes stores a null sub-page key; the
         * new-task flag is added when the context does not resolve to an activity, because Android
         * needs it to start an activity from a non-activity context.
         */
        fun start(context: Context, source: String?, indexes: Indexes?) {
            val intent = Intent(context, CoinsActivity::class.java)
            val bundle = BuriedPointTransmitFactory.createBundle(source ?: "unknown")
            bundle.putString("sub_page_index", indexes?.key())
            intent.putExtras(bundle)
            if (ContextUtils.findActivity(context) == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The binding is held through AutoClearedValue tied to this activity, with unbind() passed as
     * the action it runs when clearing.
     */
    private val bindingDelegate = AutoClearedValue(
        ActivityCoinBinding::class,
        this
    ) { unbind() }
    var binding: ActivityCoinBinding by bindingDelegate
    /**
     * Created on the first non-empty state list, so it stays uninitialised while only the tabs are
     * shown.
     */
    private lateinit var stateGroupAdapter: BaseGroupAdapter<GroupieViewHolder>

    override fun createMainViewModel(): CoinsViewModel {
        return obtainViewModel()
    }

    fun obtainViewModel(): CoinsViewModel {
        return getViewModel(CoinsViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_coin, 145).apply {
            addBindingParam(45, supportFragmentManager)
            addBindingParam(77, lifecycle)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent, such as the one in the
        // state-list observer, see the newest sub-page key.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPageCreate() {
        super.onPageCreate()
        binding = dataBinding as ActivityCoinBinding
        // the status bar placeholder takes the status bar height
        binding.statusBarBg.layoutParams.height =
            DisplayUtils.getStatusBarHeight(resources)
        // The adapter-null check makes tab setup run once, however many empty lists arrive;
        // handleIntent runs after setupTabs because it needs the bound tabs and pager positions.
        vm.stateList().observe(this) {
            if (it.isNullOrEmpty()) {
                if (binding.viewPager.adapter == null) {
                    setupTabs()
                    handleIntent(intent)
                }
            } else {
                submitStateList(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoinsGuideManager.release()
    }

    override fun onBackPressed() {
        // The guide gets first claim on back, then any pushed detail fragment, and only then does
        // the activity finish.
        if (CoinsGuideManager.handleBack()) {
            return
        }
        supportFragmentManager.apply {
            // popBackStackImmediate returns false when nothing was popped, so the press falls
            // through to the default handling.
            if (backStackEntryCount > 0 && popBackStackImmediate()) {
                return
            }
        }
        super.onBackPressed()
    }

    private fun submitStateList(list: List<Item>) {
        // Lazy initialize adapter
        if (!::stateGroupAdapter.isInitialized) {
            stateGroupAdapter = BaseGroupAdapter()
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = stateGroupAdapter
            }
        }
        stateGroupAdapter.update(list)
    }

    private fun setupTabs() {
        binding.viewPager.isUserInputEnabled = false // disable swipe to change tab
        // Keeps up to three pages on each side of the current one alive while tabs are switched.
        binding.viewPager.offscreenPageLimit = 3
        CoinsTabBinder.bind(binding.tabLayout, supportFragmentManager, lifecycle, binding.viewPager, vm.tabs(), vm.transmit())
        // Requires vm.tabs() to hold at least one tab, since the first tab's background is applied
        // before any selection.
        binding.tabBackground.setBackgroundResource(vm.tabs()[0].backgroundRes())
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, so the first tab's background is used.
                val position = tab?.position ?: 0
                binding.tabBackground.setBackgroundResource(vm.tabs()[position].backgroundRes())
                val pageName = tab?.text.toString()
                CoinsReporter.reportTabSelected(pageName, vm.transmit())
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        } )

        val userGuideVisualTimes = CoinsGuideManager.preparedToShowFlow()
        // Every true emission shows the guide; the collection is launched in lifecycleScope, so it
        // ends when the activity is destroyed.
        userGuideVisualTimes.onEach { preparedToShow ->
            AppLogger.tag("CoinsActivity").d("receive preparedToShowCoinsGuide[$preparedToShow]")
            if (preparedToShow) { CoinsGuideManager.show() }
        }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
        observeUserGuide()
        // Reports entering the Coins bottom tab, with the transmit refer or "unknown" when refer
        // is null.
        BubbleManager.onTabEnter(MainBottomTab.Coins to (vm.transmit().refer ?: "unknown"))
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return

        val subPageIndex = intent.getStringExtra("sub_page_index")
        // A missing key or one that matches no Indexes value leaves the current page unchanged.
        val tab = Indexes.values().firstOrNull { item -> item.key() == subPageIndex } ?: return
        when(tab) {
            Indexes.COINS_TASK_INDEX, Indexes.COINS_INVITE_INDEX, Indexes.COINS_REDEEM_INDEX -> {
                // check is index avaliable. if is, switch to it.
                val itemPos = vm.tabs().indexOfFirst { it.index() == tab }
                // indexOfFirst gives -1 when the requested tab is not in vm.tabs(), which is
                // logged instead of switching.
                if (itemPos >= 0) {
                    binding.viewPager.setCurrentItem(itemPos, false)
                } else {
                    AppLogger.tag("CoinsActivity")
                        .w("pageEnum:${tab},itemPos:$itemPos")
                }
            }
            Indexes.COINS_TASK_LIST_AREA -> {
                // The task-list area lives inside the task tab, so that tab is selected first and
                // the scroll request follows.
                val itemPos = vm.tabs().indexOfFirst { it.index() == Indexes.COINS_TASK_INDEX }
                if (itemPos >= 0) {
                    binding.viewPager.setCurrentItem(itemPos, false)
                    // postValue delivers true to whichever observer watches scrollToTaskList, on
                    // the main thread.
                    vm.scrollToTaskList().postValue(true)
                } else {
                    AppLogger.tag("CoinsActivity")
                        .w("pageEnum:${tab},itemPos:$itemPos")
                }
            }
            Indexes.COINS_POINT_DETAIL_REDEEMED_INDEX, Indexes.COINS_POINT_DETAIL_GOT_INDEX -> {
                val redeemedCoinsFragment = supportFragmentManager.beginTransaction()
                val fragment = PointDetailFragment().apply {
                    // Picks the detail fragment's starting tab: COINS_POINT_DETAIL_GOT_INDEX gives
                    // 0 and COINS_POINT_DETAIL_REDEEMED_INDEX gives 1.
                    setDefaultTab(if (tab != Indexes.COINS_POINT_DETAIL_GOT_INDEX) 1 else 0)
                    arguments = BuriedPointTransmitParser.toBundle(this@CoinsActivity.vm.transmit())
                }
                redeemedCoinsFragment.replace(R.id.fragment_container, fragment)
                    .addToBackStack("PointDetail")
                    .commitAllowingStateLoss()
            }
            Indexes.COINS_TASK_RULE_INDEX -> {
                val taskRuleFragment = supportFragmentManager.beginTransaction()
                val fragment = TaskRuleFragment().apply {
                    arguments = BuriedPointTransmitParser.toBundle(this@CoinsActivity.vm.transmit())
                }
                taskRuleFragment.replace(R.id.fragment_container, fragment)
                    .addToBackStack("TaskRule")
                    .commitAllowingStateLoss()
            }
            else -> Unit
        }
    }

    private fun observeUserGuide() {
        lifecycleScope.launch {
            // Scans each emitted task list for a task whose code source is UserGuide.
            TaskRepository.observeTasks()
                .collect {
                    // a UserGuide task starts the coins guide once, then observing stops
                    val newbieTask = it.firstOrNull { task ->
                        task.codeSource() == CodeSource.UserGuide
                    }
                    if (newbieTask != null) {
                        CoinsGuideManager.attach(this@CoinsActivity)
                        // Cancels the launched coroutine, so the guide is attached at most once
                        // for each call of observeUserGuide.
                        cancel()
                    }
                }
        }
    }

    /**
     * Returns null when the pager has no adapter or the current page's fragment or its view cannot
     * be found; otherwise returns the views under that page that carry guideTag.
     */
    fun findGuideViews(guideTag: String): List<View>? {
        val viewPager = binding.viewPager
        return viewPager.adapter?.let { adapter ->
            // the pager adapter tags its fragments with "f" + item id
            val fId = adapter.getItemId(viewPager.getCurrentItem())
            // For example, an item id of 2 gives the tag "f2".
            val fTag = "f$fId"
            val frmg = supportFragmentManager.findFragmentByTag(fTag)
            return frmg?.view?.let {
                findViewsWithGuideTag(it, guideTag)
            }
        }
    }
}
