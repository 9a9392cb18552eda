package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import java.io.File

/**
 * A stored timeline row: one photo or video with the day it is shown under.
 */
data class TimelineStoreItem(
    val dayStartMillis: Long = 0L,
    val resourceId: String = "",
    val parentResourceId: String? = null,
    val name: String = "",
    val mimeType: String? = null,
    val size: Long = 0L,
    val creationMillis: Long = 0L,
    val modificationMillis: Long = 0L
)

/**
 * The timeline rows of one account, kept in a file on the device between app starts.
 */
class TimelineStore(private val file: File) {

    private val mapper = jacksonObjectMapper()

    @Synchronized
    fun read(): List<TimelineStoreItem>? =
        if (file.exists()) runCatching { mapper.readValue<List<TimelineStoreItem>>(file) }.getOrNull() else null

    @Synchronized
    fun write(items: List<TimelineStoreItem>) {
        file.parentFile?.mkdirs()
        val temp = File(file.path + ".tmp")
        mapper.writeValue(temp, items)
        temp.renameTo(file)
    }
}

/**
 * Gives the timeline store of the selected account.
 */
@Suppress("UnusedPrivateMember")
class TimelineStoreProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider
) {

    fun getStore(): TimelineStore {
        val accountId = onlineStorageAccountManager.getSelectedAccountId()
            ?: throw IllegalStateException("No cloud account is selected")
        return timelineItemDatabaseProvider.getDatabase(accountId)
    }
}
