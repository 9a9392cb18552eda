package com.meltarix.android.pcl.ui

/**
 * Told when the user closed the in-app message a screen shows.
 */
interface PCLActionCallback {
    fun onPCLClosed()
}
