package com.meltarix.portal.android.mail.compose.helper

import java.io.File
import java.net.URI

import timber.log.Timber

/**
 * Wrap File reading to read file text and catch exception
 */
class FileWrapper {

    /**
     * Read file content as text
     * @return file text or empty if not found, an error occurs or it is empty
     */
    fun readFileText(fileUri: URI): String {
        var text: String = ""
        try {
            // File(URI) throws for a URI that is not an absolute file URI. That is caught below
            // and gives empty text.
            val file = File(fileUri)
            if (file.exists()) {
                // readText decodes as UTF-8 by default.
                text = file.readText()
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Error while reading body file content")
        }
        return text
    }
}
