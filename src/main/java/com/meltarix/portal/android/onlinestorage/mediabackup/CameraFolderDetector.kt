package com.meltarix.portal.android.onlinestorage.mediabackup

import android.os.Environment
import java.io.File

/**
 * Tells the folders a camera app writes its photos and videos to (everything below DCIM) from other media
 * folders, such as messenger downloads or screenshots. Auto backup starts with the camera folders.
 */
class CameraFolderDetector {

    fun isCameraFolder(path: String): Boolean =
        File(path).absolutePath.split(File.separatorChar).any { it.equals(Environment.DIRECTORY_DCIM, ignoreCase = true) }

    fun getCameraFolders(mediaFolders: Collection<String>): List<String> = mediaFolders.filter(::isCameraFolder)
}
