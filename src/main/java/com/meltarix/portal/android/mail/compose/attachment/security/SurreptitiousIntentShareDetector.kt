/*
 * Flags file-scheme URIs whose underlying file is owned by a different Linux user id than this
 * app's process.
 */
package com.meltarix.portal.android.mail.compose.attachment.security

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Process
import android.system.Os

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.compose.di.ComposeScope

import java.io.File

import timber.log.Timber

/**
 * Detects file URIs that point to files not owned by this app.
 */
@ComposeScope
@StabilityInferred(parameters = 1)
class SurreptitiousIntentShareDetector {

    /**
     * Only file-scheme URIs are checked; other schemes never count. An empty list returns false.
     */
    fun containsSurreptitiousFileUri(uris: List<Uri>): Boolean {
        return uris.filter { uri -> uri.scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true) }
            .any { uri -> isSurreptitiousFileUri(uri) }
    }

    fun isSurreptitiousFileUri(uri: Uri): Boolean {
        // A file URI with no path is not treated as surreptitious.
        val filePath = uri.path ?: return false
        return try {
            // Opens the file read-only and checks its owner with fstat on the open descriptor; use
            // closes the descriptor afterwards.
            ParcelFileDescriptor.open(File(filePath), ParcelFileDescriptor.MODE_READ_ONLY).use { parcelFileDescriptor ->
                val stat = Os.fstat(parcelFileDescriptor.fileDescriptor)
                // For example, a file owned by uid 10123 while this process runs as 10045 returns
                // true.
                stat.st_uid != Process.myUid()
            }
        } catch (e: Exception) {
            Timber.e(e, "Could not find file %s.", uri)
            // Failing to open or stat the file, for example because it is missing, counts as
            // surreptitious.
            true
        }
    }
}
