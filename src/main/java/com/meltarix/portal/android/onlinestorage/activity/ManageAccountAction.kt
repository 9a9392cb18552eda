package com.meltarix.portal.android.onlinestorage.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import timber.log.Timber

/**
 * Opens the system's account settings, where the user manages the accounts the app is signed in with.
 */
fun manageAccountAction(activity: Activity) {
    try {
        activity.startActivity(Intent(Settings.ACTION_SYNC_SETTINGS))
    } catch (exception: ActivityNotFoundException) {
        Timber.w(exception, "No account settings on this device")
    }
}
