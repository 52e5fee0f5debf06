package com.altezo.official.module.user_assets_impl.init

import androidx.appcompat.app.AppCompatActivity

/** Risk control blocks the Library: its tab still shows; the page, which comes with its module, shows the block. */
internal fun onTabShown(activity: AppCompatActivity) = Unit

/** The Library is not blocked: its tab shows as it is. */
internal fun onTabUnblocked(activity: AppCompatActivity) = Unit
