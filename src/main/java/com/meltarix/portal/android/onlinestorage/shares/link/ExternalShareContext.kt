/*
 * Carries the owner id and share hash of a share link between Android components as a Parcelable,
 * written and read back as two strings.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Parcel
import android.os.Parcelable

/**
 * A share link of someone else's storage: the owner's id and the share's hash.
 */
data class ExternalShareContext(val ownerId: String, val shareHash: String) : Parcelable {

    /**
     * The order matters: ownerId is written before shareHash, the order createFromParcel reads
     * them. A null string read back fails the !! with a NullPointerException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ownerId)
        parcel.writeString(shareHash)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalShareContext> {
            override fun createFromParcel(parcel: Parcel) = ExternalShareContext(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ExternalShareContext>(size)
        }
    }
}
