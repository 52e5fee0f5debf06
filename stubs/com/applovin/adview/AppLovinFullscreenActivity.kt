// Stand-in for AppLovin MAX's full-screen ad page (the SDK is outside this program).
package com.applovin.adview

import adnetwork.NetworkAdActivity

open class AppLovinFullscreenActivity : NetworkAdActivity("AppLovin")
