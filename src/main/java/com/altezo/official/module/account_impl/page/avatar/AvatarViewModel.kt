/*
 * Page view model exposing a theme attribute id and a lazily obtained AvatarModel.
 */
package com.altezo.official.module.account_impl.page.avatar

import avatar.AvatarModel
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.tornero.altezo.official.R

class AvatarViewModel : PageViewModel() {
    val themeAttr = R.attr.gb
    val avatarModel by lazy { viewModel(AvatarModel::class.java) }
}
