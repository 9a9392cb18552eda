package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * What the folder REST commands share: a folder's address on the mail service, the JSON bodies
 * of its attributes (the names the folder list answers with) and the check of the answer.
 */
internal object FolderRestRequests {

    const val ATTRIBUTE_NAME = "folderName"
    const val ATTRIBUTE_EXPIRE_DAYS = "expireDays"
    const val ATTRIBUTE_PARENT = "parentFolderIdentifier"
    const val PATH_DELIMITER = "/"

    private val JSON = "application/json; charset=utf-8".toMediaType()
    private val MAPPER = ObjectMapper()

    /** The folder's address below the service's base URL, from its remote identifier. */
    fun folderUri(remoteFolderUid: String): String = "MailFolder/$remoteFolderUid"

    fun jsonBody(attributes: Map<String, Any>): RequestBody = MAPPER.writeValueAsString(attributes).toRequestBody(JSON)

    /** The folder's new full path: the last part of [oldPath] replaced by [newName]. */
    fun renamedPath(oldPath: String, newName: String): String {
        val parentEnd = oldPath.lastIndexOf(PATH_DELIMITER)
        return if (parentEnd < 0) newName else oldPath.substring(0, parentEnd + 1) + newName
    }

    /** Runs [request]; a refusal by the service or a failed request throws [CommandException]. */
    @Throws(CommandException::class)
    fun execute(what: String, request: () -> Response<ResponseBody>) {
        val response = try {
            request()
        } catch (e: RequestException) {
            throw CommandException("$what failed", e)
        }
        response.body()?.close()
        if (!response.isSuccessful) {
            throw CommandException("$what refused with HTTP ${response.code()}")
        }
    }
}
