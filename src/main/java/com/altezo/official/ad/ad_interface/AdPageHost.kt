package com.altezo.official.ad.ad_interface

/** Marks the activity that hosts the ad layer's pages. */
interface AdPageHost
