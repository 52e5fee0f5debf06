package com.altezo.official.module.me_interface

/** Marks the activity that hosts the Me pages. */
interface MeHost
