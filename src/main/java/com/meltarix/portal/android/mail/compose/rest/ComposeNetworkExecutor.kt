/*
 * Fetches a thumbnail of a forwarded mail's attachment through the account's communicator, copies
 * the response body into a cache file and returns that file's uri. The file name comes from the
 * attachment uri alone, so the same attachment always maps to the same file and a new download
 * overwrites it. An unsuccessful answer, or any of the three caught exception types, ends as a
 * logged null. Any other exception, coroutine cancellation included, reaches the caller.
 */
package com.meltarix.portal.android.mail.compose.rest

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.compose.di.ComposeScope
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Downloads what the compose screen shows from the account's services. Thumbnails are kept in the
 * cache, one file per attachment.
 */
@ComposeScope
class ComposeNetworkExecutor(
    private val composeCommunicatorProvider: ComposeCommunicatorProvider,
    private val context: Context
) {

    /**
     * The thumbnail of a forwarded mail's attachment as a file uri, or null when it could not be
     * had (no account, network trouble, refused).
     */
    suspend fun downloadAttachmentThumbnail(
        accountId: Long,
        mailUri: String,
        attachmentId: String,
        attachmentUri: String,
        width: Int,
        height: Int
    ): Uri? = try {
        // The communicator lookup and the download both run inside the try, so their exceptions of
        // the caught types also become null.
        val response = composeCommunicatorProvider.getComposeServiceNetworkCommunicator(accountId)
            .downloadAttachments(mailUri, attachmentId, width, height)
        val body = response.body()
        // A non-2xx status or a missing body returns null before the cache directory is touched.
        if (!response.isSuccessful || body == null) {
            Timber.w("Thumbnail of %s answered %s", attachmentId, response.code())
            null
        } else {
            // Creating the directory and copying the stream block, so both run on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                val directory = File(context.cacheDir, THUMBNAIL_DIRECTORY).apply { mkdirs() }
                // nameUUIDFromBytes is deterministic: equal attachmentUri bytes give an equal
                // name, so forwarding the same attachment twice writes the same file.
                val file = File(directory, UUID.nameUUIDFromBytes(attachmentUri.toByteArray()).toString())
                // use closes the body stream and the file stream even when the copy fails; an
                // IOException from the copy lands in the last catch.
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                Uri.fromFile(file)
            }
        }
    } catch (e: RequestException) {
        Timber.w(e, "Thumbnail of %s not downloaded", attachmentId)
        null
    } catch (e: AccountUnavailableException) {
        Timber.w(e, "Thumbnail of %s: no account %s", attachmentId, accountId)
        null
    } catch (e: IOException) {
        Timber.w(e, "Thumbnail of %s not stored", attachmentId)
        null
    }

    private companion object {
        const val THUMBNAIL_DIRECTORY = "compose_thumbnails"
    }
}
