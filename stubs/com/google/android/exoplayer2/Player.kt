// Stand-in for ExoPlayer's player interface (ExoPlayer is not served by the registries here):
// the members the player overlays call, under the names they call them (y_2 is the minified name).
package com.google.android.exoplayer2

/** The playback speed. */
class PlaybackParameters(@JvmField val speed: Float) {
    /** The speed, under its minified name. */
    @JvmField
    val nq: Float = speed
}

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

/** The player under its minified name: u/nq add and remove a listener, t() is the speed. */
interface y_2 {

    interface av_2 {
        fun onPlaybackStateChanged(state: Int) {}
        fun u(playbackParameters: PlaybackParameters) {}
    }

    fun u(listener: av_2)

    fun nq(listener: av_2)

    fun t(): PlaybackParameters?
}
