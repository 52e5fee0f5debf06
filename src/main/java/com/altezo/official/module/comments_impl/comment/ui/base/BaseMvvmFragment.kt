package com.altezo.official.module.comments_impl.comment.ui.base

import aqn.DataBindingConfig
import aqo.MainViewModel
import asd.FragmentConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment

/** A comments list page: its layout ([getLayoutId]) bound with its view model [VM] (variable 145). */
abstract class BaseMvvmFragment<VM : MainViewModel> : MvvmFragment(), FragmentConfig {

    @Suppress("UNCHECKED_CAST")
    override fun getMainViewModel(): VM = vm as VM

    val viewModel: VM get() = getMainViewModel()

    override fun createDataBindingConfig() = DataBindingConfig(getLayoutId(), 145)
}
