/*
 * Defines the closed set of ways a shorts screen can be started: with no data, with a single video
 * entity, or with a channel plus an optional tag list and params. Each subtype implements
 * Parcelable by hand, so it can travel inside ShortsLaunchParams. For each subtype, writeToParcel
 * and its creator's createFromParcel must handle the same fields in the same order. Entity fields
 * are written whole with writeSerializable.
 */
package com.altezo.official.module.shorts_interface

import android.os.Parcel
import android.os.Parcelable
import entity.ChannelParams
import entity.ChannelTag
import entity.VideoChannelEntity

sealed class InitData : Parcelable {

    object None : InitData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single marker int is written. On reading, any nonzero value restores the None
            // object and zero yields null.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<None> = NoneCreator()
        class NoneCreator : Parcelable.Creator<None> {
            override fun createFromParcel(source: Parcel): None? =
                if (source.readInt() != 0) None else null

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }

    data class VideoData(
        private val data: VideoChannelEntity
    ) : InitData() {
        fun getData() = data

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The whole entity is serialized, so every field it holds is copied into the parcel.
            dest.writeSerializable(data)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<VideoData> = VideoDataCreator()
        }

        class VideoDataCreator : Parcelable.Creator<VideoData> {
            /**
             * Reads back the one serializable value written by writeToParcel and casts it to the
             * entity type.
             */
            override fun createFromParcel(source: Parcel): VideoData {
                return VideoData(
                    source.readSerializable() as VideoChannelEntity
                )
            }

            override fun newArray(size: Int): Array<VideoData?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class ChannelData(
        private val channelId: String,
        private val channelUrl: String,
        private val videoId: String,
        private val shortsInfoList: List<ChannelTag?>?,
        private val params: ChannelParams?
    ) : InitData() {
        fun getChannelUrl() = channelUrl
        fun getVideoId() = videoId
        fun getShortsInfoList() = shortsInfoList
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channelId)
            dest.writeString(channelUrl)
            dest.writeString(videoId)
            // The list is written as a presence flag, then a size, then each element. For example,
            // two tags write 1, 2, tag, tag, while null writes only 0. An empty list writes 1 and
            // 0, so it is restored as empty, not null.
            if (shortsInfoList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(shortsInfoList.size)
                for (shortsInfo in shortsInfoList) {
                    dest.writeSerializable(shortsInfo)
                }
            }
            // Written last, so it must also be read last, after the list.
            dest.writeSerializable(params)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ChannelData> = ChannelDataCreator()
        }

        class ChannelDataCreator : Parcelable.Creator<ChannelData> {
            override fun createFromParcel(source: Parcel): ChannelData {
                // The three strings are read in write order; the non-null properties guarantee
                // they were written non-null.
                val channelId = source.readString()!!

                val channelUrl = source.readString()!!

                val videoId = source.readString()!!

                // Mirrors the flag, size and element layout. The capacity comes from the stored
                // size, and null elements are kept as null entries.
                val shortsList =
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        ArrayList<ChannelTag?>(size).apply {
                            for (i in 0 until size) {
                                add(
                                    source.readSerializable() as ChannelTag?
                                )
                            }
                        }
                    } else null

                // A null params value round-trips as null through the nullable cast.
                val params = source.readSerializable() as ChannelParams?

                return ChannelData(
                    channelId = channelId,
                    channelUrl = channelUrl,
                    videoId = videoId,
                    shortsInfoList = shortsList,
                    params = params
                )
            }

            override fun newArray(size: Int): Array<ChannelData?> {
                return arrayOfNulls(size)
            }
        }

    }

}
