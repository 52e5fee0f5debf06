package com.altezo.official.module.review_impl.ui

import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.review_interface.ReviewManager
import com.tornero.altezo.official.R

/**
 * The rate-us dialog: the title says why it asks ([ReviewViewModel.scene]); five stars go on to
 * the store's review, fewer stars or "not now" close it.
 */
class ReviewDialog : DialogPageHelper<ReviewViewModel>() {

    override fun createMainViewModel() = getViewModel(ReviewViewModel::class.java).apply {
        scene = requireArguments().getString(KEY_SCENE) ?: "normal"
        updateTitle()
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_review, 145)

    override fun onPageCreate() {
        page.submitEvent.observe(viewLifecycleOwner) { ReviewManager.requestStoreReview(requireActivity()) }
    }

    companion object {
        private const val KEY_SCENE = "scene"

        @JvmStatic
        fun show(activity: FragmentActivity, scene: String) {
            ReviewDialog().apply { arguments = bundleOf(KEY_SCENE to scene) }
                .show(emptyList(), activity.supportFragmentManager)
        }
    }
}
