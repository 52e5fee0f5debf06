/*
 * A parcelable live-chat text segment holding an optional emoji id and optional text. It can be
 * built from a Gson object, written back to one, or passed through a Parcel.
 */
package com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import wl.getString
import wr.ChatSegmentData

class BusinessLiveChatTextSegment(
    val emojiId: String?,
    val text: String?
): Parcelable, ChatSegmentData {

    /**
     * Reads the two strings in the same order writeToParcel writes them, emojiId then text;
     * swapping either side would swap the fields.
     */
    constructor(parcel: Parcel): this(
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR: Parcelable.Creator<BusinessLiveChatTextSegment> {
        override fun createFromParcel(parcel: Parcel) = BusinessLiveChatTextSegment(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BusinessLiveChatTextSegment>(size)

        // Empty strings are stored as null.
        fun fromJson(content: JsonElement?) = if (content is JsonObject) {
            // For input such as {"emojiId":"","text":"hi"}, the result has emojiId null and text
            // "hi". Any input that is not a JsonObject, null included, gives null.
            content.getString("emojiId").takeIf { it.isNotEmpty() }
                .let { emojiId ->
                    content.getString("text").takeIf { it.isNotEmpty() }
                        .let { text ->
                            BusinessLiveChatTextSegment(emojiId, text)
                        }
                }
        } else null
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emojiId)
        parcel.writeString(text)
    }

    /**
     * Gson stores a null field as JSON null, not as an empty string.
     */
    fun toJson() = JsonObject().apply {
        addProperty("emojiId", emojiId)
        addProperty("text", text)
    }

    override fun toString()
    = "LiveChatTextSegment(emojiId=$emojiId, text=$text)"
}
