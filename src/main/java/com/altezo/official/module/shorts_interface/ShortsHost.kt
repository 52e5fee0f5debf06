package com.altezo.official.module.shorts_interface

/** Marks the activity that hosts the Shorts pages. */
interface ShortsHost
