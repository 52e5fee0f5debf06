package com.altezo.official.module.video_insert_interface

/** The places of a page where promoted videos go. */
enum class VideoInsertFactory { Default }
