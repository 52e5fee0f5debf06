/*
 * Hosts the multi-select options list. The navigation argument's itemBean is copied into the
 * OptionsViewModel, and options are loaded once the page is created.
 */
package com.altezo.official.module.settings_impl.options

import androidx.navigation.fragment.navArgs
import com.altezo.official.base_impl.mvvm.BaseMvvmFragment
import com.altezo.official.page.list_frame.JsonLogger
import com.tornero.altezo.official.R
import aqo.MainViewModel

/**
 * [OptionsListFragment]
 *
 * 多选列表
 */
class OptionsListFragment: BaseMvvmFragment(), JsonLogger{
    private val args: OptionsListArgs by navArgs()

    private val layoutIds = intArrayOf(R.layout.ul)

    override fun getContentType(): Int =
        75

    override fun getItemType(): Int =
        145

    override fun getLayoutIds(): IntArray =
        layoutIds

    override fun getLayoutId(): Int =
        R.layout.cq

    /**
     * Casts the view model that obtainViewModel builds, so OptionsViewModel has to be a
     * MainViewModel for this cast to succeed at runtime.
     */
    override fun createMainViewModel(): MainViewModel =
        obtainViewModel() as MainViewModel

    override fun obtainViewModel(): OptionsViewModel =
        createViewModel(OptionsViewModel::class.java)
            .apply {
                // Assigned when the view model is obtained, ahead of the loadOptions call in
                // onPageCreate.
                itemBean = args.itemBean
            }

    override fun onPageCreate() {
        (getViewModel() as OptionsViewModel).loadOptions()
    }
}
