package com.tornero.altezo.official.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import aur.AppHolder
import broadcast.PlayerActions
import logging.AppLogger

/** Follows the player for the app: whether a player has started in this process, and named events. */
object EventTracker {

    @Volatile
    private var started = false

    private var prepared = false

    @JvmStatic
    fun isPlayerStarted(): Boolean = started

    /** Starts listening for the player's start broadcast; later calls do nothing. */
    @JvmStatic
    fun prepare() {
        if (prepared) return
        prepared = true
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                started = true
            }
        }
        val filter = IntentFilter(PlayerActions.ACTION_PLAYER_STARTED)
        val context = AppHolder.getContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    @JvmStatic
    fun track(event: String) {
        AppLogger.tag("EventTracker").log(event)
    }
}
