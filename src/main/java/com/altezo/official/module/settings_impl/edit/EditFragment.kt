/*
 * Hosts the single-value edit page by creating an EditViewModel and handing it the EditTypeBean
 * from the navigation arguments. When the page is created, it asks the view model to copy that
 * bean into its bound fields. On every resume the text field takes focus and the soft keyboard is
 * shown.
 */
package com.altezo.official.module.settings_impl.edit

import settingsbinding.FragmentEditBinding
import androidx.navigation.NavArgsLazy
import aqn.DataBindingConfig
import aqo.MainViewModel
import avb.KeyboardUtils
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.module.settings_impl.bean.EditTypeBean
import com.tornero.altezo.official.R

class EditFragment : PageFragment() {
    /**
     * Arguments are read lazily on first access; a fragment without an arguments bundle throws
     * IllegalStateException at that point.
     */
    private val navArgsLazy: Lazy<EditFragmentArgs> = NavArgsLazy(EditFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val navArgs: EditFragmentArgs
        get() = navArgsLazy.value

    override fun createMainViewModel(): MainViewModel {
        return createViewModel()
    }

    /**
     * The lateinit item is set here, and bindItem in onPageCreate reads it, so that call relies on
     * this assignment having already happened; the cast fails if the argument is not an
     * EditTypeBean.
     */
    fun createViewModel(): EditViewModel {
        return obtainViewModel(EditViewModel::class.java).also {
            it.item = navArgs.item as EditTypeBean
        }
    }

    override fun onResume() {
        super.onResume()
        val dataBinding = dataBinding as FragmentEditBinding
        dataBinding.editText.requestFocus()
        KeyboardUtils.showKeyboard(dataBinding.editText.context, dataBinding.editText)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // 145 is the binding variable id
        return DataBindingConfig(R.layout.pa, 145)
    }

    override fun onPageCreate() {
        (mainViewModel as EditViewModel).bindItem()
    }
}
