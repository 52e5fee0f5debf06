package com.altezo.official.module.video_insert_interface

/** The places of inserted videos, under the name the search results give them. */
object VideoInsertFactory {
    @JvmField
    val Default: InsertSource = InsertSource.Default
}
