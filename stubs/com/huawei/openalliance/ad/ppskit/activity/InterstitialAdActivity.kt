// Stand-in for Huawei Ads' interstitial page (the SDK is outside this program).
package com.huawei.openalliance.ad.ppskit.activity

import adnetwork.NetworkAdActivity

open class InterstitialAdActivity : NetworkAdActivity("Huawei")
