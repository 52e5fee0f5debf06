package com.altezo.official.module.account_impl.page.avatar

import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.R

/** The avatar page: the signed-in account's avatar and name. */
class AvatarFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(AvatarViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.qz, 145)
}
