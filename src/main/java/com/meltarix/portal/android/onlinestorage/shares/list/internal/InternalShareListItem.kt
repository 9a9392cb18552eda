/*
 * Models the rows of the internal share list as a sealed type with two cases: a section header for
 * a SharesType and a wrapped cloud Resource. Both cases implement Parcelable by hand, each with
 * its own CREATOR, so items can be written into a Parcel or Bundle. equals and hashCode are
 * abstract here, which forces each subclass to supply them, and the data classes do so from their
 * single property.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.shares.list.SharesType

sealed class InternalShareListItem : Parcelable {

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Section(val type: SharesType) : InternalShareListItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Section> {
                // The enum is stored by name and restored with valueOf. A null string throws at
                // !!, and a name not in SharesType throws from valueOf.
                override fun createFromParcel(parcel: Parcel) = Section(SharesType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int) = arrayOfNulls<Section>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(type.name)

        override fun describeContents() = 0
    }

    /**
     * The fully qualified name is needed because this nested class is also called Resource.
     */
    data class Resource(val resource: com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource) :
        InternalShareListItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Resource> {
                override fun createFromParcel(parcel: Parcel) =
                    Resource(
                        parcel.readParcelable(
                            Resource::class.java.classLoader
                        )!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<Resource>(size)
            }
        }

        /**
         * Must stay in step with createFromParcel above, which reads back exactly this one
         * Parcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(resource, flags)

        override fun describeContents() = 0
    }
}
