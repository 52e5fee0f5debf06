/*
 * Bundles what a shorts screen is launched with: the InitData variant, an IBuriedPointTransmit and
 * a needBack flag, parcelled by hand. initData goes through writeParcelable, which records the
 * concrete subtype so it can be rebuilt; transmit is written as a Serializable.
 */
package com.altezo.official.module.shorts_interface

import android.os.Parcel
import android.os.Parcelable
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit

data class ShortsLaunchParams(
    private val initData: InitData,
    private val transmit: IBuriedPointTransmit,
    private val needBack: Boolean
) : Parcelable {

    fun getInitData() = initData

    fun getTransmit() = transmit

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(initData, flags)
        dest.writeSerializable(transmit)
        // The Boolean is stored as an int, 1 for true and 0 for false. needBack has no getter and
        // is only carried through the parcel.
        dest.writeInt(if (needBack) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShortsLaunchParams> = ShortsLaunchParamsCreator()
    }

    class ShortsLaunchParamsCreator : Parcelable.Creator<ShortsLaunchParams> {
        override fun createFromParcel(source: Parcel): ShortsLaunchParams {
            // Reads in write order. The class loader of ShortsLaunchParams is used to find the
            // InitData subclass and its CREATOR.
            return ShortsLaunchParams(
                source.readParcelable<InitData>(
                    ShortsLaunchParams::class.java.classLoader
                )!!,
                source.readSerializable() as IBuriedPointTransmit,
                source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<out ShortsLaunchParams?> {
            return arrayOfNulls(size)
        }
    }
}
