package com.altezo.official.page.dialog_business.common

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.tornero.altezo.official.R
import dialogconfig.DialogType

/**
 * A dialog of a title, a description, a negative and a positive button and, when its arguments
 * name one, a check row; the texts are the string resources of [createArguments]. Subclasses act
 * on the buttons and the check.
 */
abstract class CommonDialog : DialogPageHelper<CommonDialogViewModel>() {

    /** Runs on the positive button where a subclass hands the action to its caller. */
    var positiveClickListener: ((View) -> Unit)? = null

    abstract fun getDialogType(): DialogType

    abstract fun getPageName(): String

    abstract fun onPositiveClick(view: View)

    abstract fun onNegativeClick(view: View)

    open fun onCheckChanged(view: View, checked: Boolean) {}

    override fun createMainViewModel() = getViewModel(CommonDialogViewModel::class.java).also { vm ->
        val args = arguments ?: Bundle()
        fun text(key: String) = args.getInt(key).takeIf { it != 0 }?.let { getString(it) }.orEmpty()
        vm.titleText.value = text(KEY_TITLE)
        vm.subtitleText.value = text(KEY_DESCRIPTION)
        vm.positiveText.value = text(KEY_POSITIVE)
        vm.negativeText.value = text(KEY_NEGATIVE)
        vm.checkText.value = text(KEY_CHECKED)
        vm.onPositiveClick = ::onPositiveClick
        vm.onNegativeClick = ::onNegativeClick
        vm.onCheckChanged = ::onCheckChanged
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.q3, 145)

    /** The page's visibleState is not the dialog's visibility: the dialog shows until it closes. */
    override fun visibleSignals(): List<LiveData<Boolean>?> = emptyList()

    companion object {
        private const val KEY_TITLE = "key_title_id"
        private const val KEY_DESCRIPTION = "key_description_id"
        private const val KEY_POSITIVE = "key_positive_id"
        private const val KEY_NEGATIVE = "key_negative_id"
        private const val KEY_CHECKED = "key_checked_id"

        /** The arguments of a dialog with these texts; a [checked] text adds the check row. */
        @JvmStatic
        @JvmOverloads
        fun createArguments(title: Int, description: Int, positive: Int, negative: Int, checked: Int? = null) =
            Bundle().apply {
                putInt(KEY_TITLE, title)
                putInt(KEY_DESCRIPTION, description)
                putInt(KEY_POSITIVE, positive)
                putInt(KEY_NEGATIVE, negative)
                checked?.let { putInt(KEY_CHECKED, it) }
            }
    }
}
