package com.altezo.official.modulle.floating_ball_interface

import com.altezo.official.base_impl.main_bottom.MainTab

/** The main tab a floating ball shows on. */
typealias FloatingBallTab = MainTab
