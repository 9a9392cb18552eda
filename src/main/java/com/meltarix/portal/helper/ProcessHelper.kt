package com.meltarix.portal.helper

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter

/**
 * Tells whether the code runs in the app's main ("mail") process, whose name is the package name;
 * other processes of the app are named "package:suffix". Start-up work that must run once per app
 * (jobs, strict mode, tracking) checks it.
 */
class ProcessHelper(
    private val context: Context,
    private val crashReporter: CrashReporter,
) {

    /**
     * True in the main process. When the name of the current process cannot be found, this is
     * reported and the process counts as the main one, so the app still starts fully.
     */
    fun isMailProcess(): Boolean {
        val processName = currentProcessName()
        if (processName == null) {
            crashReporter.submitHandledCrash(IllegalStateException("Name of process ${Process.myPid()} not found"))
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
}
