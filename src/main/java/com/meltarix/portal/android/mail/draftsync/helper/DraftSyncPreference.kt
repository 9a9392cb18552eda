package com.meltarix.portal.android.mail.draftsync.helper

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID

/**
 * Keeps one upload id per revision, so a retried upload of the same revision carries the same id
 * and the server does not store the draft twice.
 */
class DraftSyncPreference(private val preferences: SharedPreferences) {

    fun getUploadUuid(revisionId: Long): String {
        val key = uploadKey(revisionId)
        return preferences.getString(key, null) ?: UUID.randomUUID().toString().also { uuid ->
            preferences.edit(commit = true) { putString(key, uuid) }
        }
    }

    fun removeUploadUuid(revisionId: Long) {
        preferences.edit { remove(uploadKey(revisionId)) }
    }

    private fun uploadKey(revisionId: Long) = "upload_uuid_$revisionId"
}
