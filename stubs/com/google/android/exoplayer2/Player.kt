// Stand-in for ExoPlayer's player interface (ExoPlayer is not served by the registries here):
// the members the player overlays call.
package com.google.android.exoplayer2

/** The playback speed. */
class PlaybackParameters(@JvmField val speed: Float)

interface Player {

    interface EventListener {
        fun onPlaybackStateChanged(state: Int) {}
        fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    }

    val playbackParameters: PlaybackParameters?

    fun addListener(listener: EventListener)

    fun removeListener(listener: EventListener)

    companion object {
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}

