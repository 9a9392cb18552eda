package com.meltarix.portal.helper

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.text.Charsets
import timber.log.Timber

/**
 * Helper object to set the WebView data directory suffix based on the current process.
 * This ensures that each process has its own WebView data directory, avoiding conflicts.
 */
internal object WebViewDataDirectoryHelper {
    const val UNKNOWN_PROCESS_DIRECTORY = "unknown_process"
    const val MAIN_PROCESS_DIRECTORY = "mail_process"

    /**
     * Sets the WebView data directory suffix based on the current process name.
     */
    fun setWebViewDirectory(context: Context) {
        // WebView.setDataDirectorySuffix exists only from API 28 (P), so older versions keep the
        // shared default directory.
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            // This has to run before any WebView is created in the process, because the platform
            // rejects a suffix change after WebView has initialised.
            setDataDirectorySuffix(getDirectoryName(getCurrentProcessName(context)))
        }
    }

    /**
     * Returns the directory name based on the current process name.
     * If the process is the main process,  returns "mail_process".
     * If the process is unknown, return "unknown_process".
     * Otherwise, returns the process name with dots and colons replaced by underscores.
     *
     * @param currentProcess The name of the current process.
     * @return The formatted directory name.
     */
    @VisibleForTesting
    internal fun getDirectoryName(currentProcess: String?): String =
        when {
            // This check must come first, otherwise the main process name would be turned into an
            // underscore form instead of "mail_process".
            isMainProcess(currentProcess) -> MAIN_PROCESS_DIRECTORY
            currentProcess != null -> {
                // For example, "com.example.app:sync" becomes "com_example_app_sync".
                Regex("[:.]").replace(currentProcess, "_")
            }

            else -> UNKNOWN_PROCESS_DIRECTORY
        }

    /**
     * Checks if the given process name corresponds to the main process.
     */
    private fun isMainProcess(processName: String?): Boolean {
        // Any non-null name without a colon counts as the main process, because secondary
        // processes are named "package:suffix".
        return processName != null && !processName.contains(":")
    }

    private fun getCurrentProcessName(context: Context): String? {
        // The cmdline result is kept only if it contains a dot, as a package-style name does.
        // Otherwise, or if reading throws, the ActivityManager lookup is used.
        return try {
            getCurrentProcessNameFromCmdLine()
        } catch (e: Exception) {
            Timber.w(e, "Unable to get current process name from command line")
            null
        }
            .takeIf { it?.contains(".") == true }
            ?: getCurrentProcessNameFromActivityManager(context)
    }

    private fun getCurrentProcessNameFromActivityManager(context: Context): String? {
        val processId: Int = Process.myPid()
        // runningAppProcesses can be null, in which case the process name is unknown.
        val runningAppProcesses = context.getSystemService(ActivityManager::class.java)?.runningAppProcesses
        if (runningAppProcesses == null) {
            return null
        }

        return runningAppProcesses.firstOrNull { it.pid == processId }?.processName
    }

    private fun getCurrentProcessNameFromCmdLine(): String {
        return BufferedReader(getProcessFileStream()).use { reader ->
            buildString {
                var current = reader.read()
                // Arguments in cmdline are NUL-separated, so stopping at 0 (or -1 at end of
                // stream) keeps only the first entry, the process name.
                while (current > 0) {
                    append(current.toChar())
                    current = reader.read()
                }
            }
        }
    }

    private fun getProcessFileStream(): InputStreamReader {
        val processId: Int = Process.myPid()
        // ISO-8859-1 maps every byte to exactly one char, so decoding never fails on arbitrary
        // bytes.
        return InputStreamReader(FileInputStream("/proc/$processId/cmdline"), Charsets.ISO_8859_1)
    }

    @SuppressLint("WebViewProcessCantUseThisMethod")
    private fun setDataDirectorySuffix(currentProcess: String) {
        WebView.setDataDirectorySuffix(currentProcess)
    }

}
