/*
 * Tries to open a folder in a file manager app by working through a fixed list of intents until
 * one starts. Each candidate intent is built by its own helper and passed to
 * showActivityIfPossible, which starts it and reports success. The list runs from Samsung's own
 * app, to the system downloads view, to a generic directory view, to a folder URI. When none can
 * start, a handled crash is sent through the module adapter.
 */
package com.meltarix.portal.mailview.ui

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.mailview.MailViewModuleAdapter
import java.io.File

class FolderManagerOpener(private val context: Context, private val moduleAdapter: MailViewModuleAdapter) {

    fun openFolderManager(targetFolder: File) {
        // Order matters: the first intent that starts ends the chain, so the specific folder in
        // Samsung's app is tried before the general downloads view.
        if (!showActivityIfPossible(getFolderOpeningIntentForSamsung(targetFolder))) {
            if (!showActivityIfPossible(getDownloadFolderOpeningIntent())) {
                if (!showActivityIfPossible(getFolderOpeningIntentForSamsungAndHuawei(targetFolder))) {
                    if (!showActivityIfPossible(getFolderOpeningIntentForESFileExplorerApp(targetFolder))) {
                        // Reached only after all four intents fail, so this report is the sole
                        // sign that nothing opened.
                        moduleAdapter.submitHandledCrash(RuntimeException(), "Failed to open File Manager")
                    }
                }
            }
        }
    }

    /**
     * A null intent yields false without starting anything. If no activity can handle the intent,
     * the ActivityNotFoundException is caught and also yields false, so the caller moves on to the
     * next intent.
     */
    private fun showActivityIfPossible(intent: Intent?): Boolean {
        return try {
            intent?.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }?.also { context.startActivity(it) } != null
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    // Opens specific folder in Samsung's myfile app
    private fun getFolderOpeningIntentForSamsung(targetFolder: File): Intent? {
        // This is null when that package has no launch intent, for example when the app is not
        // installed, and the caller then skips to the next option.
        return context.packageManager.getLaunchIntentForPackage("com.sec.android.app.myfiles")
            ?.apply {
                action = "samsung.myfiles.intent.action.LAUNCH_MY_FILES"
                putExtra("samsung.myfiles.intent.extra.START_PATH", targetFolder.absolutePath)
            }
    }

    private fun getFolderOpeningIntentForSamsungAndHuawei(targetFolder: File): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            // FOR SAMSUNG
            type = "vnd.android.document/directory"
            putExtra("org.openintents.extra.ABSOLUTE_PATH", targetFolder.absolutePath)
        }
    }

    /**
     * The raw absolute path is parsed as the data URI with no scheme, paired with a folder MIME
     * type.
     */
    private fun getFolderOpeningIntentForESFileExplorerApp(targetFolder: File) =
        Intent(Intent.ACTION_VIEW).apply {
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            setDataAndType(Uri.parse(targetFolder.absolutePath), "resource/folder")
        }

    //just opens the general Download folder overview
    private fun getDownloadFolderOpeningIntent(): Intent {
        return Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}
