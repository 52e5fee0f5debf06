package com.altezo.official.ad.ad_one.sdk.ui

import span.RoundedIconSpan

/** The "Ad" tag before an ad's title. */
typealias AdIconSpan = RoundedIconSpan

/** The "Ad" tag before an ad's headline. */
typealias AdImageSpan = RoundedIconSpan
