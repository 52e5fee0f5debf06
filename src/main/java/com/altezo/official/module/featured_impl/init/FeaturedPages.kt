package com.altezo.official.module.featured_impl.init

import abx.TabNavigator
import androidx.appcompat.app.AppCompatActivity
import com.altezo.official.base_impl.main_bottom.MainTab

/** At high risk the Home tab, the featured page, is opened. */
internal fun openFeaturedPage(activity: AppCompatActivity) = TabNavigator.instance.navigate(MainTab.Home.route(), null)

/** Otherwise no page is forced: the open one stays, and the bar opens its first tab when none is. */
internal fun openOtherPage(activity: AppCompatActivity) = Unit
