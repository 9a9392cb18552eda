package com.meltarix.portal.core.protocol.transfer

import java.io.File

/**
 * Where mail parts too large for memory are spooled while they are transferred: the app's cache
 * directory, asked for when needed (the app sets it at start).
 */
object BinaryTempFileBody {

    private var tempDirectory: () -> File = { File(System.getProperty("java.io.tmpdir") ?: ".") }

    @JvmStatic
    fun setTempDirectory(directory: () -> File) {
        tempDirectory = directory
    }
}
