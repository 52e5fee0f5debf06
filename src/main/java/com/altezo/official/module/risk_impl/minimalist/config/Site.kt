/*
 * Holds one portal site's link, icon and title. Gson reads it from JSON under the SerializedName
 * keys, and Android components pass it between each other as a Parcelable.
 */
package com.altezo.official.module.risk_impl.minimalist.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A portal site entry with its link, icon and title.
 */
data class Site(
    @SerializedName("link")
    val link: String,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("title")
    val title: String
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them, and turns a null string
     * into an empty one so the non-null fields always get a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(icon)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Site> {
        override fun createFromParcel(parcel: Parcel): Site {
            return Site(parcel)
        }

        override fun newArray(size: Int): Array<Site?> {
            return arrayOfNulls(size)
        }
    }
}
