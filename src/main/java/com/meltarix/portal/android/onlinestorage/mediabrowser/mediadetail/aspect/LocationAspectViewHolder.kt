/*
 * Shows where the media was taken: a place name or a generic location title, the latitude and
 * longitude, and an open-location button label.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup

import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.LocationData
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Keeps parent as a property so update can reach its context for strings.
 */
class LocationAspectViewHolder(inflater: LayoutInflater,
                               private val parent: ViewGroup) : AspectViewHolder<LocationData?>(inflater, parent) {

    override fun update(data: LocationData?) {
        if (data != null) {

                val locationText = if (data.locationName.isNotEmpty()) {
                    data.locationName
                } else {
                    parent.context.getString(R.string.cloud_location_title)
                }
                // Coordinates are joined with two spaces, so 48.1 and 11.5 give "48.1  11.5". No
                // listener reaches the base constructor, so the button stays hidden despite this
                // label unless setOnClickListener is called later.
                setData(locationText,
                        data.latitude.toString() + "  " + data.longitude.toString(),
                        R.drawable.cloud_ic_location,
                        parent.context.getString(R.string.cloud_location_open)
                )
                setVisible(true)
        } else {
            setVisible(false)
        }
    }
}
