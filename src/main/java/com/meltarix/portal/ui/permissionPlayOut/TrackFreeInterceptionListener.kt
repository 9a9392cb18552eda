package com.meltarix.portal.ui.permissionPlayOut

/** The activity hosting the consent layer: the user chose the tracking-free product there. */
interface TrackFreeInterceptionListener {
    fun onRedirectToTrackFreeProduct(accountId: Long)
}
