/*
 * Carries the shares screen's launch options across a Parcel, so they can travel inside a Bundle
 * or an Intent. writeToParcel writes the five properties in declaration order, with each boolean
 * written as 1 or 0. CREATOR reads them back in that same order and treats any nonzero int as
 * true.
 */
package com.meltarix.portal.android.onlinestorage.shares.list

import android.os.Parcel
import android.os.Parcelable

/**
 * How the shares screen opens: on the internal tab, or on one share of an account (from a share
 * notification, which is then tracked).
 */
data class SharesFragmentLaunchParams @JvmOverloads constructor(
    val jumpToInternalTab: Boolean = false,
    val resourceId: String? = null,
    val resourceName: String? = null,
    val accountId: String? = null,
    val fromNotification: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (jumpToInternalTab) 1 else 0)
        parcel.writeString(resourceId)
        parcel.writeString(resourceName)
        parcel.writeString(accountId)
        parcel.writeInt(if (fromNotification) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharesFragmentLaunchParams> {
            // The reads must stay in the order of writeToParcel. If two of the three strings were
            // read in a different order, resourceId, resourceName and accountId would be swapped
            // without any error.
            override fun createFromParcel(parcel: Parcel) = SharesFragmentLaunchParams(
                parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SharesFragmentLaunchParams>(size)
        }
    }
}
