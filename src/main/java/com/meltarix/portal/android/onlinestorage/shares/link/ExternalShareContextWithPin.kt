/*
 * Lets a share link and its PIN travel in a Parcel: the share is written first and the PIN after
 * it, and both are read back in that order.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Parcel
import android.os.Parcelable

/**
 * A share link with the PIN last entered for it, null when none was asked for.
 */
data class ExternalShareContextWithPin(val externalShareContext: ExternalShareContext, val pin: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        externalShareContext.writeToParcel(parcel, flags)
        parcel.writeString(pin)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalShareContextWithPin> {
            // Reads in the order writeToParcel wrote. A PIN written as null comes back as null.
            override fun createFromParcel(parcel: Parcel) =
                ExternalShareContextWithPin(ExternalShareContext.CREATOR.createFromParcel(parcel), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<ExternalShareContextWithPin>(size)
        }
    }
}
