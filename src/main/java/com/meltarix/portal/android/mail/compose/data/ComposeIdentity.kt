/*
 * Holds an identity with its address, name, signature, account id and PGP flag. It implements
 * Parcelable so it can travel in Intents and Bundles. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Otherwise values land in the wrong properties.
 */
package com.meltarix.portal.android.mail.compose.data

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ComposeIdentity(
    val id: Long = 0L,
    val identity: String = "",
    val address: String = "",
    val name: String = "",
    val signature: String = "",
    val accountId: Long = 0L,
    val pgpEnabled: Boolean = false
) : Parcelable {

    /**
     * A null string in the parcel makes the !! calls throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!.toBoolean()
    ) {
    }

    /**
     * A signature that is only whitespace counts as absent.
     */
    fun hasSignature() = signature.isNotBlank()

    /**
     * Any code that calls toString, such as string templates, sees only the identity string.
     */
    override fun toString(): String {
        return identity
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(identity)
        parcel.writeString(address)
        parcel.writeString(name)
        parcel.writeString(signature)
        parcel.writeLong(accountId)
        parcel.writeString(pgpEnabled.toString())
    }

    /**
     * The companion is named CREATOR so the Android Parcelable machinery finds it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ComposeIdentity> {
        override fun createFromParcel(parcel: Parcel): ComposeIdentity {
            return ComposeIdentity(parcel)
        }

        override fun newArray(size: Int): Array<ComposeIdentity?> {
            return arrayOfNulls(size)
        }
    }
}
