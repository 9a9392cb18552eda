/*
 * Turns a reported account inconsistency into an IllegalStateException and passes it, with one
 * fixed message, to a crash submitter that can be replaced.
 */
package com.meltarix.portal.android.mail.account.crashreport

object AccountsIllegalStateMonitor {

    private const val MESSAGE = "Invalid state of accounts"
    private var crashSubmitter: (Exception, String) -> Unit = DefaultCrashSubmitter

    /**
     * All later reports go to this handler instead of the logging default.
     */
    fun setCrashSubmitter(handler: (Exception, String) -> Unit) {
        crashSubmitter = handler
    }

    fun reportIllegalState(message: String) {
        val e = IllegalStateException(message)
        crashSubmitter(e, MESSAGE)
    }

}
