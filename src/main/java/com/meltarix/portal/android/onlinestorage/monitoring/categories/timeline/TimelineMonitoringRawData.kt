/*
 * Mutable counters of one timeline visit that survive a configuration change by going through a
 * Parcel. writeToParcel writes the four counts as ints in constructor order, and CREATOR reads
 * them back in that same order into the constructor, so both sides must change together.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline

import android.os.Parcel
import android.os.Parcelable

/**
 * What one visit of the photo timeline measured, kept across configuration changes until it is reported.
 */
class TimelineMonitoringRawData(
    var totalNumberOfPhotos: Int = 0,
    var numberTimesFastScrollUsed: Int = 0,
    var numberOfThumbnailsLoaded: Int = 0,
    var numberOfThumbnailsFailed: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalNumberOfPhotos)
        parcel.writeInt(numberTimesFastScrollUsed)
        parcel.writeInt(numberOfThumbnailsLoaded)
        parcel.writeInt(numberOfThumbnailsFailed)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineMonitoringRawData> {
            // Kotlin evaluates the arguments left to right, so the four reads match the order
            // written above.
            override fun createFromParcel(parcel: Parcel) =
                TimelineMonitoringRawData(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<TimelineMonitoringRawData>(size)
        }
    }
}
