package com.altezo.official.module.fission_impl.coins.guide

import android.view.View
import android.view.ViewGroup
import com.altezo.official.module.fission_impl.coins.CodeSource
import com.altezo.official.module.fission_impl.coins.CoinsActivity
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.MutableStateFlow
import repository.CoinRepository

/**
 * The coins center's first-run guide, attached while the account's guide task is open: a
 * spotlight on the balance, then on the history; its last step, the reward, reports the guide task,
 * whose coins then fly to the balance.
 */
object CoinsGuideManager {

    private var activity: CoinsActivity? = null

    private var guide: View? = null

    private val preparedToShow = MutableStateFlow(false)

    /** The last, the reward step (R.layout.wa), reports the guide task and flies its coins to the balance. */
    private val steps = listOf(R.layout.wd to "coins_guide_balance", R.layout.wq to "coins_guide_history", R.layout.wa to "coins_guide_balance")

    fun preparedToShowFlow(): MutableStateFlow<Boolean> = preparedToShow

    fun attach(activity: CoinsActivity) {
        this.activity = activity
        val open = CoinRepository.coinTasks().value.any { it.codeSource() == CodeSource.UserGuide && !it.completed }
        preparedToShow.value = open
    }

    fun show() = showStep(0)

    private fun showStep(index: Int) {
        val activity = activity ?: return
        val root = activity.window.decorView as ViewGroup
        guide?.let { root.removeView(it) }
        guide = null
        if (index == steps.size) return finish(activity)
        spotlight(activity, root, index, 0)
    }

    /** Puts the spotlight of step [index] over its views once the page shows them (tried for 5 s). */
    private fun spotlight(activity: CoinsActivity, root: ViewGroup, index: Int, attempt: Int) {
        root.postDelayed({
            if (this.activity !== activity || !preparedToShow.value) return@postDelayed
            val (layout, tag) = steps[index]
            val targets = activity.findGuideViews(tag).orEmpty().filter { it.isShown }
            when {
                targets.isNotEmpty() -> guide = (if (layout == R.layout.wa) GetRewardGuideView(activity, { showStep(index + 1) }, targets)
                    else CoinsGuideView(activity, layout, { showStep(index + 1) }, targets))
                    .also { root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
                attempt < 50 -> spotlight(activity, root, index, attempt + 1)
            }
        }, 100)
    }

    private fun finish(activity: CoinsActivity) {
        preparedToShow.value = false
    }

    /** True when the guide took the back press: back closes it. */
    fun handleBack(): Boolean {
        val view = guide ?: return false
        (view.parent as? ViewGroup)?.removeView(view)
        guide = null
        preparedToShow.value = false
        return true
    }

    fun release() {
        activity = null
        guide = null
        preparedToShow.value = false
    }
}

/** The views under [root] whose tag is [guideTag]. */
fun findViewsWithGuideTag(root: View, guideTag: String): List<View> {
    val found = mutableListOf<View>()
    fun visit(view: View) {
        if (view.tag == guideTag) found.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
    }
    visit(root)
    return found
}
