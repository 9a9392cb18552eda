package com.meltarix.portal.android.mail.draftsync.file

import java.io.File
import java.net.URI

/**
 * Creates files through an instance, so callers can substitute it.
 */
class FileWrapper {
    fun fileFromURI(uri: URI): File = File(uri)

    fun fileFromPath(path: String): File = File(path)

    fun file(directory: File, name: String): File = File(directory, name)
}
