package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.os.Parcel
import android.os.Parcelable

/**
 * One timeline search: by media type, by free text, by the ids of known locations, or by a typed location
 * name. Unset criteria are null.
 */
data class TimelineSearchParams(
    val mediaType: SearchMediaType? = null,
    val searchText: String? = null,
    val geoSearchByIds: List<String>? = null,
    val geoSearchByText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaType?.name)
        parcel.writeString(searchText)
        parcel.writeStringList(geoSearchByIds)
        parcel.writeString(geoSearchByText)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineSearchParams> {
            override fun createFromParcel(parcel: Parcel) = TimelineSearchParams(
                mediaType = parcel.readString()?.let { SearchMediaType.valueOf(it) },
                searchText = parcel.readString(),
                geoSearchByIds = parcel.createStringArrayList(),
                geoSearchByText = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TimelineSearchParams>(size)
        }
    }
}
