package com.meltarix.portal.android.mail.mailsync.datasource

import android.content.Context

/**
 * The mail sync module's own settings, kept in the application's storage.
 */
class SyncPreferences(private val context: Context)
