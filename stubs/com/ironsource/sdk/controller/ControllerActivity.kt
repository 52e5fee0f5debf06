// Stand-in for ironSource's ad page (the SDK is outside this program).
package com.ironsource.sdk.controller

import adnetwork.NetworkAdActivity

open class ControllerActivity : NetworkAdActivity("ironSource")
