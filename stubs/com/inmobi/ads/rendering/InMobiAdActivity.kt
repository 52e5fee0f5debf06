// Stand-in for InMobi's ad page (the SDK is outside this program).
package com.inmobi.ads.rendering

import adnetwork.NetworkAdActivity

open class InMobiAdActivity : NetworkAdActivity("InMobi")
