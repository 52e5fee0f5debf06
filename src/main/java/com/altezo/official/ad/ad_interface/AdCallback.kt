package com.altezo.official.ad.ad_interface

/** Marks a page on which the ad layer may show its ads. */
interface AdCallback
