package com.meltarix.android.pcl.ui

/**
 * Told when an in-app message's action was run.
 */
interface PCLActionExectutedCallback {
    fun onPclActionExecuted()
}
