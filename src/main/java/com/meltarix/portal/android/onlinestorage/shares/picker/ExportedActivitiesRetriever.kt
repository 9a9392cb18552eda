package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Context
import android.content.Intent

/**
 * Finds the other apps' activities that accept what the picker sends.
 */
class ExportedActivitiesRetriever(private val context: Context) {

    /**
     * The apps that take a [Intent.ACTION_SEND] of [mimeType], this app left out.
     */
    fun getActivitiesForSend(mimeType: String): List<PickerItem.AppItem> {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_SEND).setType(mimeType)
        return packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo }
            .filter { it.exported && it.packageName != context.packageName }
            .map { PickerItem.AppItem(it.loadLabel(packageManager), it.loadIcon(packageManager), it.packageName, it.name) }
    }
}
