package com.meltarix.portal.core

import android.content.Context
import dagger.Reusable
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Where downloaded mail bodies are kept (one directory per account, one file per mail) and how a
 * body is written there: in UTF-8, whatever charset the server sent it in.
 */
@Reusable
class BodyFileHelper @Inject constructor() {

    companion object {
        private const val BODY_DIRECTORY = "mail_bodies"
        private val IMAGE_TAG = Regex("<img\\b", RegexOption.IGNORE_CASE)

        @JvmStatic
        fun getNewFileForMailBody(context: Context, accountUid: String, mailUuid: String): File {
            val directory = File(File(context.filesDir, BODY_DIRECTORY), accountUid)
            directory.mkdirs()
            return File(directory, mailUuid)
        }

        /**
         * Writes the body to [to] and tells whether it shows images (an HTML body with an img
         * tag; a PGP body is still encrypted, so it never does). The charset comes from
         * [contentType], UTF-8 when it names none.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun saveToFile(input: InputStream, to: File, contentType: String?, isPgpMailBody: Boolean): Boolean {
            val charset = contentType?.toMediaTypeOrNull()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            val body = input.bufferedReader(charset).use { it.readText() }
            to.writeText(body, Charsets.UTF_8)
            return !isPgpMailBody && IMAGE_TAG.containsMatchIn(body)
        }
    }
}
