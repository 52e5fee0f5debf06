package com.altezo.official.base_impl.mvvm

/** The names the app's fragment pages give their base; all are [MvvmFragment]. */
typealias PageFragment = MvvmFragment
typealias BaseMvvmFragment = MvvmFragment
typealias BasePageFragment = MvvmFragment
