package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Intent

/**
 * Tells the host whether an intent that reached it (a notification, a deep link) belongs to the
 * module, which then opens what the intent names.
 */
interface IntentResolver {

    fun canHandleIntent(intent: Intent): Boolean
}
