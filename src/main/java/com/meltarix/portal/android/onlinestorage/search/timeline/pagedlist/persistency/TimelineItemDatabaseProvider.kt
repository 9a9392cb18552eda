package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Keeps one timeline store per account, in the app's files folder; the same instance is handed out for an account
 * for the app's run, so its reads and writes are serialized.
 */
class TimelineItemDatabaseProvider @Inject constructor(private val context: Context) {

    private val databases = ConcurrentHashMap<String, TimelineStore>()

    fun getDatabase(accountId: AccountId): TimelineStore =
        databases.getOrPut(accountId.value) {
            TimelineStore(File(File(context.filesDir, DATABASE_DIR), Uri.encode(accountId.value) + ".json"))
        }

    private companion object {
        const val DATABASE_DIR = "cloud_timeline"
    }
}
