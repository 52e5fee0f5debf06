package com.altezo.official.module.fission_impl.coins.guide

import android.view.View
import android.view.ViewGroup
import com.altezo.official.module.fission_impl.coins.CoinsActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The coins center's first-run guide: attached while the account's guide task is open. Its overlay
 * views (CoinsGuideView, GetRewardGuideView) are not in the build yet, so it has nothing to show.
 */
object CoinsGuideManager {

    private var activity: CoinsActivity? = null

    private val preparedToShow = MutableStateFlow(false)

    fun preparedToShowFlow(): MutableStateFlow<Boolean> = preparedToShow

    fun attach(activity: CoinsActivity) {
        this.activity = activity
    }

    fun show() = Unit

    /** True when the guide took the back press. */
    fun handleBack(): Boolean = false

    fun release() {
        activity = null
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
