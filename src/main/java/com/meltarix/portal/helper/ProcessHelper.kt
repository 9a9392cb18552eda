package com.meltarix.portal.helper

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import com.meltarix.portal.trackingcrashes.CrashManager

/**
 * Tells whether the code runs in the app's main ("mail") process, whose name is the package name;
 * other processes of the app are named "package:suffix". Start-up work that must run once per app
 * (jobs, strict mode, tracking) checks it.
 */
class ProcessHelper(
    private val context: Context,
    private val crashManager: CrashManager,
) {

    /**
     * True in the main process. When the name of the current process cannot be found, this is
     * reported and the process counts as the main one, so the app still starts fully.
     */
    fun isMailProcess(): Boolean {
        val processName = currentProcessName()
        if (processName == null) {
            crashManager.submitHandledCrash(IllegalStateException("Process ${Process.myPid()}"), PROCESS_NOT_FOUND)
            return true
        }
        return processName == context.packageName
    }

    private fun currentProcessName(): String? {
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            Application.getProcessName()?.let { return it }
        }
        val processId = Process.myPid()
        return context.getSystemService(ActivityManager::class.java)
            ?.runningAppProcesses
            ?.firstOrNull { it.pid == processId }
            ?.processName
    }

    private companion object {
        const val PROCESS_NOT_FOUND = "Name of the current process not found"
    }
}
