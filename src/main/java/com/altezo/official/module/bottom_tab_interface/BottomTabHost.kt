package com.altezo.official.module.bottom_tab_interface

/** Marks the activity that hosts the bottom tabs. */
interface BottomTabHost
