package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle
import android.webkit.WebView
import de.web.mobile.android.mail.R

/**
 * The tracking label part that names the consent layer the page reported, appended to the other
 * key=value pairs; empty when the page named none.
 */
fun getActivityLabelToAdd(layerTrackingData: String?): String =
    if (layerTrackingData.isNullOrEmpty()) "" else "&activity=$layerTrackingData"

/** Keeps the layer name the page last reported on the web view, for later tracking calls. */
fun WebView.putLayerTrackingDataTag(layerTrackingData: String) {
    setTag(R.id.ppp_layer_tracking_data, layerTrackingData)
}

/** The label part for the layer stored with [putLayerTrackingDataTag]. */
fun WebView.getLayerNameTag(): String = getActivityLabelToAdd(getTag(R.id.ppp_layer_tracking_data) as? String)

/** The stored value, or [fallback] without saved state or without the key. */
fun Bundle?.getLongWithDefaultIfNull(key: String, fallback: Long): Long =
    if (this != null && containsKey(key)) getLong(key) else fallback
