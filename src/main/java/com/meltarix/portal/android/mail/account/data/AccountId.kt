/*
 * A Parcelable account identifier that pairs a required uuid with a deprecated numeric database
 * id.
 */
package com.meltarix.portal.android.mail.account.data

import android.os.Parcel
import android.os.Parcelable

data class AccountId(val uuid: String, @Suppress("DEPRECATION") @Deprecated("Use uuid instead") val databaseId: Long) : Parcelable {
    init {
        // Runs on every construction, unparcelling included. An empty uuid throws
        // IllegalStateException.
        uuid.length > 0 || throw IllegalStateException("Uuid can't be empty")
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The write order, string then long, must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeLong(databaseId)
    }

    companion object CREATOR : Parcelable.Creator<AccountId> {
        override fun createFromParcel(parcel: Parcel): AccountId {
            // A null uuid string throws NullPointerException before the init check runs.
            return AccountId(parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<AccountId?> {
            return arrayOfNulls(size)
        }

    }
}
