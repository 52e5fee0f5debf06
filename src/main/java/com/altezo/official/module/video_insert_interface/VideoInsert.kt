package com.altezo.official.module.video_insert_interface

import actionoption.IBusinessActionItem
import clicklistener.UndoListener
import clicklistener.VideoClickListener
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.Item

/** Where inserted videos go: the featured feed, or a Trending tab by its flag. */
sealed class InsertSource(val location: String) {
    object Default : InsertSource("featured")

    class Trending(flag: String) : InsertSource(flag)
}

/** The places of inserted videos, under the names the pages give them. */
object VideoInsertConfig {
    @JvmField
    val Default: InsertSource = InsertSource.Default
}

object VideoInsertScene {
    @JvmField
    val Trending: InsertSource = InsertSource.Trending("trending")
}

/** "Not interested" on an inserted video: it is kept on this device, for the video's collection. */
interface VideoInsertItem : IBusinessActionItem {
    val collectionId: String

    fun setNotInterested(notInterested: Boolean)
}

/** The video-insert module: the promoted videos the app's config sends, and the rows they take in the feeds. */
interface VideoInsertProvider {

    /** Brings the config's inserted videos into the store. */
    fun sync()

    /**
     * The rows of the inserted videos due at [location], each with the index of the row it takes,
     * leaving out the videos [shown] says the page already has; off the main thread.
     */
    fun insertedRows(
        location: String,
        shown: (String) -> Boolean,
        transmit: IBuriedPointTransmit,
        listener: VideoClickListener?,
        undo: UndoListener?,
    ): List<Pair<Int, Item>>
}
