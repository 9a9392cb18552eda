/*
 * Sets up StrictMode in debug builds only, applying the VM policy first and then the thread
 * policy. From API 28 on, each violation goes to a listener on one shared background thread, which
 * passes it to the caller's callback. On those versions the VM listener also ends the process when
 * the death penalty is on, except for violation classes in the exempt set. Below API 28 there is
 * no listener, and the platform's own death penalty is used instead.
 */
package com.meltarix.portal.android.lib.debug

import android.os.Build
import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.os.StrictMode.VmPolicy
import android.os.strictmode.LeakedClosableViolation
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.system.exitProcess
import timber.log.Timber

object StrictModeEnabler {

    /**
     * A single thread runs penalty listeners one at a time, away from the thread that caused the
     * violation.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Class names of VM violations that never trigger exitProcess. It is filled only on API 28+,
     * the same guard that decides whether the listener exists.
     */
    private val noDeathPenaltyViolations = mutableSetOf<String>()

    init {
        if (Build.VERSION.SDK_INT >= 28) {
            noDeathPenaltyViolations.add(LeakedClosableViolation::class.java.name)
        }
    }

    /**
     * Enables the [StrictMode]
     *
     * @param isDebug strict mode is only enabled if this is true
     * @param enableDeathPenalty true, if VM policy violations should halt the process
     */
    @JvmStatic
    fun activateStrictModeForDebugBuilds(isDebug: Boolean, enableDeathPenalty: Boolean, violationCallback: StrictModeViolationCallback) {
        if (isDebug) {
            // Both calls share one try, so if setVmPolicy throws, setThreadPolicy is skipped and
            // the thread policy is left unchanged.
            try {
                setVmPolicy(enableDeathPenalty, violationCallback)
                setThreadPolicy(violationCallback)
            } catch (t: Exception) {
                Timber.v(t, "Failed to turn on strict mode ")
            }
        }
    }

    private fun setThreadPolicy(callback: StrictModeViolationCallback) {
        Timber.i("Activating ThreadPolicy of StrictMode with penaltyLog for all disk and network read/write requests.")
        val policyBuilder = ThreadPolicy.Builder()
            .detectAll()
            .penaltyLog()
            .penaltyFlashScreen()

        if (Build.VERSION.SDK_INT >= 28) {
            policyBuilder.penaltyListener(executor) { violation ->
                if (violation != null) {
                    // A null message is passed on as an empty string.
                    callback.onViolation(violation, violation.message ?: "")
                }
            }
        }

        StrictMode.setThreadPolicy(policyBuilder.build())
    }

    private fun setVmPolicy(enableDeathPenalty: Boolean, callback: StrictModeViolationCallback) {
        Timber.i(
            "Activating VmPolicy of StrictMode with %s for " +
                "LeakedRegistrationObjects, LeakedSqlLiteObjects, LeakedClosableObjects, FileUriExposure and ContentUriWithoutPermission",
            if (enableDeathPenalty) "penaltyDeath" else "penaltyLog"
        )
        val policyBuilder = VmPolicy.Builder()
            .detectLeakedSqlLiteObjects()
            .detectLeakedRegistrationObjects()
            .detectFileUriExposure()
            .penaltyLog()

        if (Build.VERSION.SDK_INT >= 28) {
            policyBuilder.detectContentUriWithoutPermission()
                .detectLeakedClosableObjects()
                .penaltyListener(executor) { violation ->
                    if (violation != null) {
                        Timber.e(violation, "StrictMode policy violation %s", violation.message)
                        callback.onViolation(violation, violation.message ?: "")
                        // Example: on API 28+, a LeakedClosableViolation is logged and reported
                        // but never exits the process, even with the death penalty on.
                        if (!noDeathPenaltyViolations.contains(violation.javaClass.name)) {
                            if (enableDeathPenalty) {
                                exitProcess(1)
                            }
                        }
                    }
                }
        } else {
            policyBuilder.detectContentUriWithoutPermission()
            // Below API 28 there is no exemption and no callback, so every detected VM violation
            // is fatal when the death penalty is on.
            if (enableDeathPenalty) {
                policyBuilder.penaltyDeath()
            }
        }

        StrictMode.setVmPolicy(policyBuilder.build())
    }

    fun interface StrictModeViolationCallback {
        fun onViolation(throwable: Throwable, message: String)
    }
}
