package com.altezo.official.modulle.floating_ball_interface

/** Marks the activity on which the floating ball shows. */
interface FloatingBallHost
