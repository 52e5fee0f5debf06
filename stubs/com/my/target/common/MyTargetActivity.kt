// Stand-in for myTarget's ad page (the SDK is outside this program).
package com.my.target.common

import adnetwork.NetworkAdActivity

open class MyTargetActivity : NetworkAdActivity("myTarget")
