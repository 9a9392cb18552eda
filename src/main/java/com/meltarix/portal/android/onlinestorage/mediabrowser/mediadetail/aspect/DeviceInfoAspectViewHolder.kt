/*
 * Shows the camera model as title with aperture, exposure time, lens length and ISO as subtitle,
 * and hides the row when the model is blank.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup

import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.DeviceInfo
import com.meltarix.portal.android.onlinestorage.module.R

class DeviceInfoAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) : AspectViewHolder<DeviceInfo>(inflater, parent) {

    override fun update(data: DeviceInfo) {
        if (data.model.isNotBlank()) {
            setVisible(true)

            val model = data.model
            val aperture = data.fNumber ?: ""
            val exposureTime = data.exposureTime ?: ""
            val lensLength = data.lensLength ?: ""
            val iso = data.isoValue ?: ""

            // Missing values become empty strings but keep their double-space separators, so a
            // value of "100" for ISO alone gives six spaces followed by "100".
            val extraData = aperture + "  " + exposureTime + "  " + lensLength + "  " + iso

            setData(model, extraData, R.drawable.cloud_camera_icon)
        } else {
            setVisible(false)
        }
    }
}
