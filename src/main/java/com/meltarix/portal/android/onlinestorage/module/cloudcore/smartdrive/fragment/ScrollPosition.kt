package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a list was scrolled to: the first visible item's [position] and how far its top is from the list's top.
 */
data class ScrollPosition(val position: Int, val offset: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(offset)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScrollPosition> {
            override fun createFromParcel(parcel: Parcel) = ScrollPosition(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ScrollPosition>(size)
        }
    }
}
