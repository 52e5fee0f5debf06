package com.altezo.official.module.review_impl

import aur.AppHolder
import com.altezo.official.util.SpUtils

/** What the user said in the rate-us dialog, kept across starts. */
object ReviewStore {

    object Rating {
        private const val KEY = "review_rating"

        @JvmStatic
        fun save(rating: Float) {
            SpUtils.getDefault(AppHolder.getContext()).edit().putFloat(KEY, rating).apply()
        }

        /** The last rating given, 0 when none was. */
        @JvmStatic
        fun get(): Float = SpUtils.getDefault(AppHolder.getContext()).getFloat(KEY, 0f)
    }
}
