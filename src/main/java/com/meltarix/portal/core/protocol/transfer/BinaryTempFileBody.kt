package com.meltarix.portal.core.protocol.transfer

import java.io.File

/**
 * A message body kept in a temporary file while it is transferred. MailApplication sets where such
 * files go: the directory is looked up each time through the given function, so it follows the
 * app's cache directory.
 */
class BinaryTempFileBody {

    companion object {
        @Volatile
        private var tempDirectory: (() -> File)? = null

        @JvmStatic
        fun setTempDirectory(directory: () -> File) {
            tempDirectory = directory
        }
    }
}
