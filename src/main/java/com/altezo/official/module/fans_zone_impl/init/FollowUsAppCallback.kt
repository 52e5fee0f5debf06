package com.altezo.official.module.fans_zone_impl.init

import appcallback.AppCallback

/** The fans-zone (follow us) module's app callback: the module takes part in app-wide events through it; it has none of its own to act on. */
class FollowUsAppCallback : AppCallback
