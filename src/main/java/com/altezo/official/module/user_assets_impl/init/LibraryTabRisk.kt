package com.altezo.official.module.user_assets_impl.init

import androidx.appcompat.app.AppCompatActivity
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider

/** Risk control blocks the Library: its tab stays in the bar, and its page shows the block instead of the lists. */
internal fun BottomTabProvider.onTabShown(activity: AppCompatActivity) = onActivityShown(activity)

/** The Library is not blocked: its tab is in the bar, its page shows the lists. */
internal fun BottomTabProvider.onTabUnblocked(activity: AppCompatActivity) = onActivityShown(activity)
