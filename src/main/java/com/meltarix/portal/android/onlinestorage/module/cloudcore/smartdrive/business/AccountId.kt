package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import android.os.Parcel
import android.os.Parcelable

/**
 * Identifies one cloud account; [value] is the id the account's data is stored under.
 */
data class AccountId(val value: String) : Parcelable {

    override fun toString(): String = value

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(value)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountId> {
            override fun createFromParcel(parcel: Parcel) = AccountId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<AccountId>(size)
        }
    }
}
