// Stand-in for Pangle's full-screen video ad page (the SDK is outside this program).
package com.bytedance.sdk.openadsdk.activity

import adnetwork.NetworkAdActivity

open class TTFullScreenExpressVideoActivity : NetworkAdActivity("Pangle")
