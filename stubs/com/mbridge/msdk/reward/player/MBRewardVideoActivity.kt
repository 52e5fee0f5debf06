// Stand-in for Mintegral's rewarded video page (the SDK is outside this program).
package com.mbridge.msdk.reward.player

import adnetwork.NetworkAdActivity

open class MBRewardVideoActivity : NetworkAdActivity("Mintegral")
