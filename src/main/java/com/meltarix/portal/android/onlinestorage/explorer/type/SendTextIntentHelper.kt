package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import java.io.File
import java.io.IOException

/**
 * Turns text another app shares with the cloud into a text file that can be uploaded.
 */
class SendTextIntentHelper(
    private val context: Context,
    private val currentTime: CurrentTime
) {

    /**
     * Writes [text] into a new file in the app's cache, named after [subject] (characters a file name
     * cannot hold replaced) or "Text", with the time appended so files never collide.
     */
    @Throws(IOException::class)
    fun createTextFile(text: String, subject: String?): Uri {
        val directory = File(context.cacheDir, DIRECTORY).apply { mkdirs() }
        val name = subject?.replace(UNSAFE_CHARACTERS, "_")?.trim()?.take(MAX_NAME_LENGTH)?.ifBlank { null } ?: DEFAULT_NAME
        val file = File(directory, "${name}_${currentTime.getMillis()}.txt")
        file.writeText(text)
        return Uri.fromFile(file)
    }

    private companion object {
        const val DIRECTORY = "shared_text"
        const val DEFAULT_NAME = "Text"
        const val MAX_NAME_LENGTH = 100
        val UNSAFE_CHARACTERS = Regex("[\\\\/:*?\"<>|\\n\\r\\t]")
    }
}
