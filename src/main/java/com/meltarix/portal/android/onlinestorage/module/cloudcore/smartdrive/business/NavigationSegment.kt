/*
 * Carries a folder resource and its optional scroll position through a Parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition

/**
 * One folder level of a browsing path, with where its list was scrolled to when the user went
 * deeper.
 */
class NavigationSegment @JvmOverloads constructor(
    val resource: Resource,
    var scrollPosition: ScrollPosition? = null
) : Parcelable {

    /**
     * The fields are written in the order createFromParcel reads them, resource then scroll
     * position. Changing one order without the other mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(resource, flags)
        parcel.writeParcelable(scrollPosition, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NavigationSegment> {
            // The resource must be present, or !! throws, while a missing scroll position reads
            // back as null. Each read uses its own class's class loader.
            override fun createFromParcel(parcel: Parcel) = NavigationSegment(
                parcel.readParcelable(Resource::class.java.classLoader)!!,
                parcel.readParcelable(ScrollPosition::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<NavigationSegment>(size)
        }
    }
}
