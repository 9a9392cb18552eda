package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import javax.inject.Inject

/**
 * Reads the device's photos and videos from the media store: the folders that hold them and the items added to
 * given folders after a point in time.
 */
class MediaStoreHelper @Inject constructor(private val context: Context) {

    /** A photo or video: its content uri, file path, size in bytes and when it was added (seconds since the epoch). */
    data class MediaItem(val uri: Uri, val path: String, val size: Long, val dateAddedSeconds: Long) {
        val name: String
            get() = File(path).name
    }

    /** The folders holding at least one photo or, with [includeVideos], video. */
    fun getMediaFolders(includeVideos: Boolean = true): Set<String> =
        collections(includeVideos).flatMap { collection ->
            query(collection, null, emptyArray()).map { File(it.path).parent.orEmpty() }
        }.filter { it.isNotEmpty() }.toSortedSet()

    /**
     * The photos (and videos) lying directly in one of [folders], added in the second [sinceSeconds] or later, oldest
     * first.
     */
    fun getMediaAddedSince(folders: Collection<String>, sinceSeconds: Long, includeVideos: Boolean = true): List<MediaItem> {
        if (folders.isEmpty()) {
            return emptyList()
        }
        return collections(includeVideos)
            .flatMap { query(it, "${MediaStore.MediaColumns.DATE_ADDED} >= ?", arrayOf(sinceSeconds.toString())) }
            .filter { File(it.path).parent in folders }
            .sortedBy { it.dateAddedSeconds }
    }

    /** How many photos and videos were added after [sinceSeconds], in any folder. */
    fun countMediaAddedSince(sinceSeconds: Long): Int =
        collections(true).sumOf { query(it, "${MediaStore.MediaColumns.DATE_ADDED} > ?", arrayOf(sinceSeconds.toString())).size }

    private fun collections(includeVideos: Boolean): List<Uri> =
        listOfNotNull(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.takeIf { includeVideos }
        )

    @Suppress("DEPRECATION")
    private fun query(collection: Uri, selection: String?, args: Array<String>): List<MediaItem> {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED
        )
        val cursor = try {
            context.contentResolver.query(collection, projection, selection, args.takeIf { selection != null }, null)
        } catch (e: SecurityException) {
            // Without the storage permission there is nothing to read.
            null
        } ?: return emptyList()
        return cursor.use {
            buildList {
                while (it.moveToNext()) {
                    val path = it.getString(1) ?: continue
                    add(MediaItem(ContentUris.withAppendedId(collection, it.getLong(0)), path, it.getLong(2), it.getLong(3)))
                }
            }
        }
    }
}
