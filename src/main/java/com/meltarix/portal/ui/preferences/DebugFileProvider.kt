/*
 * Shares debug artifacts from the app cache through a FileProvider, turning each file into a
 * content URI under a package-specific authority. debugFiles chooses what to include from the
 * selected item labels. Log files are listed from cache/logs, while the mail database is first
 * copied into cache/databases before its URI is made. The provider's path configuration must cover
 * those cache folders, or URI creation fails.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import timber.log.Timber

class DebugFileProvider : FileProvider() {
    companion object {
        /**
         * The authority is derived from the package name, so it must match the authority declared
         * for this provider.
         */
        @JvmStatic
        fun getAuthority(context: Context) = context.packageName + ".debugfileprovider"

        @JvmStatic
        fun debugFiles(context: Context, selectedItems: Set<CharSequence>): ArrayList<Uri> {
            // Log URIs come before the database URI. Labels other than the two checked are
            // ignored, and an empty selection gives an empty list.
            val list = ArrayList<Uri>()

            if (selectedItems.contains("Logfile")) {
                list.addAll(logFiles(context))
            }

            if (selectedItems.contains("MailDatabase")) {
                list.add(mailDb(context))
            }

            return list
        }

        private fun mailDb(context: Context): Uri {
            val file = mailDbFile(context)
            return getUriForFile(context, file)
        }

        // Copies the mail database into the cache directory so it can be shared through this provider
        private fun mailDbFile(context: Context): File {
            val originalDBFile = context.getDatabasePath("mail_room.db")
            val debugDBFile = File(databasesCacheDirectory(context), originalDBFile.name)
            // Avoids copying a file onto itself when both paths are equal.
            if (originalDBFile == debugDBFile) {
                return originalDBFile
            }

            // Overwrites any earlier copy. copyTo creates missing parent folders and throws on an
            // I/O failure.
            return originalDBFile.copyTo(debugDBFile, true)
        }

        private fun logFiles(context: Context): List<Uri> {
            val logDirectory = logsCacheDirectory(context)
            if (!logDirectory.isDirectory) {
                Timber.e("Directory \"$logDirectory\" does not exist or is not a directory")
                return emptyList()
            }

            // Accepts debug.log and numbered rotations such as debug.log.3.
            val files = logDirectory.listFiles { _: File?, name: String ->
                    name.matches("^debug.log(\\.\\d+)?\$".toRegex())
            }
            // listFiles returns null on an I/O error rather than throwing.
            if (files == null) {
                Timber.e("An I/O error happened while listing file content of directory \"$logDirectory\".")
                return emptyList()
            }

            val uriFiles = ArrayList<Uri>(files.size)
            for (file in files) {
                uriFiles.add(getUriForFile(context, file))
            }

            return uriFiles
        }

        private fun logsCacheDirectory(context: Context): File {
            return File(context.cacheDir, "logs")
        }

        private fun databasesCacheDirectory(context: Context): File {
            return File(context.cacheDir, "databases")
        }

        /**
         * Delegates to FileProvider's static helper with this app's authority. It throws if the
         * file lies outside the configured paths.
         */
        private fun getUriForFile(context: Context, file: File): Uri {
            return FileProvider.getUriForFile(context, getAuthority(context), file)
        }
    }
}
