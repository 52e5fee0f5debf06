/*
 * Carries a push notification's text, image and link fields, plus type, channel and extra strings,
 * across Parcel boundaries. writeToParcel writes the seven strings in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.altezo.official.module.push_interface

import android.os.Parcel
import android.os.Parcelable

class NotificationMessage() : Parcelable {
    var title: String = ""
    var content: String = ""
    var imageUrl: String = ""
    var jumpUrl: String = ""
    var type: String = ""
    var channelId: String = ""
    var extra: String = ""

    constructor(parcel: Parcel) : this() {
        // Reads must stay in the same order as the writes in writeToParcel because a Parcel holds
        // no field names, and a null string comes back as an empty one.
        title = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
        imageUrl = parcel.readString() ?: ""
        jumpUrl = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        channelId = parcel.readString() ?: ""
        extra = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(imageUrl)
        dest.writeString(jumpUrl)
        dest.writeString(type)
        dest.writeString(channelId)
        dest.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationMessage> {
        override fun createFromParcel(parcel: Parcel): NotificationMessage {
            return NotificationMessage(parcel)
        }

        override fun newArray(size: Int): Array<NotificationMessage?> {
            return arrayOfNulls(size)
        }
    }
}
