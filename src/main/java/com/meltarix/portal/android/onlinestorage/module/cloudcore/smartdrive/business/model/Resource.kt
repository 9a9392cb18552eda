package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper

/**
 * A file or folder of the cloud drive as stored locally.
 *
 * @property resourceType the stored type name, see [ResourceType]
 * @property shareHash the id of the share link of this resource, null when it has none
 * @property shareExpirationDateMillis when its share link expires; zero or below for never
 * @property thumbnailUri where the server serves a preview of the file, null when it has none
 */
data class Resource(
    val resourceId: String,
    val parentResourceId: String?,
    val name: String,
    val resourceType: String,
    val mimeType: String?,
    val size: Long,
    val creationMillis: Long,
    val modificationMillis: Long,
    val isShared: Boolean,
    val shareHash: String?,
    val shareExpirationDateMillis: Long,
    private val sharePin: Boolean,
    val thumbnailUri: String? = null
) : Parcelable {

    val isContainer: Boolean
        get() = ContainerHelper.isContainer(resourceType) || ContainerHelper.isAliasContainer(resourceType)

    /**
     * When the resource last changed, for ordering lists.
     */
    val lastModified: Long
        get() = modificationMillis

    /**
     * True when opening the share link asks for a PIN.
     */
    fun hasSharePin(): Boolean = sharePin

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(parentResourceId)
        parcel.writeString(name)
        parcel.writeString(resourceType)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        parcel.writeLong(creationMillis)
        parcel.writeLong(modificationMillis)
        parcel.writeInt(if (isShared) 1 else 0)
        parcel.writeString(shareHash)
        parcel.writeLong(shareExpirationDateMillis)
        parcel.writeInt(if (sharePin) 1 else 0)
        parcel.writeString(thumbnailUri)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Resource> {
            override fun createFromParcel(parcel: Parcel) = Resource(
                resourceId = parcel.readString()!!,
                parentResourceId = parcel.readString(),
                name = parcel.readString()!!,
                resourceType = parcel.readString()!!,
                mimeType = parcel.readString(),
                size = parcel.readLong(),
                creationMillis = parcel.readLong(),
                modificationMillis = parcel.readLong(),
                isShared = parcel.readInt() == 1,
                shareHash = parcel.readString(),
                shareExpirationDateMillis = parcel.readLong(),
                sharePin = parcel.readInt() == 1,
                thumbnailUri = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Resource>(size)
        }
    }
}
