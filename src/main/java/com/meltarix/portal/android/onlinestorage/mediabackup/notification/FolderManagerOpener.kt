/*
 * Finds an activity that can show a subfolder of the app-specific external Downloads directory,
 * named by a string resource, and launches it. getFolderManagerIntent builds candidate intents in
 * a fixed priority order and returns the first one that an installed app can handle.
 * openFolderManager starts that intent in a fresh task, or reports a handled crash when none
 * resolves.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R

import java.io.File

class FolderManagerOpener(private val context: Context) {

    fun getFolderManagerIntent(): Intent? {
        val onlineStorageDir = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            context.getString(R.string.cloud_sync_folder_name)
        )

        // All four candidates are built before any filtering. The list order sets priority: the
        // Samsung file app wins over the system downloads view, which wins over the two generic
        // directory views. The result is null when none of them resolves.
        return listOf(
            getFolderOpeningIntentForSamsung(onlineStorageDir),
            getDownloadFolderOpeningIntent(),
            getFolderOpeningIntentForSamsungAndHuawei(onlineStorageDir),
            getFolderOpeningIntentForESFileExplorerApp(onlineStorageDir)
        ).firstOrNull { intent ->
            intent != null && intent.resolveActivity(context.packageManager) != null
        }
    }

    fun openFolderManager() {
        getFolderManagerIntent()?.let { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } ?: run {
            CrashInfo.submitHandledCrash(RuntimeException("Failed to open File Manager"))
        }
    }

    private fun getFolderOpeningIntentForSamsung(targetFolder: File): Intent? {
        return context.packageManager
            .getLaunchIntentForPackage("com.sec.android.app.myfiles")
            ?.also {
                it.action = "samsung.myfiles.intent.action.LAUNCH_MY_FILES"
                it.putExtra("samsung.myfiles.intent.extra.START_PATH", targetFolder.absolutePath)
            }
    }

    private fun getFolderOpeningIntentForSamsungAndHuawei(targetFolder: File): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            putExtra("android.intent.extra.LOCAL_ONLY", true)
            type = "vnd.android.document/directory"
            putExtra("org.openintents.extra.ABSOLUTE_PATH", targetFolder.absolutePath)
        }
    }

    private fun getFolderOpeningIntentForESFileExplorerApp(targetFolder: File): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            putExtra("android.intent.extra.LOCAL_ONLY", true)
            setDataAndType(Uri.parse(targetFolder.absolutePath), "resource/folder")
        }
    }

    private fun getDownloadFolderOpeningIntent(): Intent {
        return Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
