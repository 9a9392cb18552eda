/*
 * The default submitter logs the exception and message at error level through Timber.
 */
package com.meltarix.portal.android.mail.account.crashreport

import timber.log.Timber

internal val DefaultCrashSubmitter: (Exception, String) -> Unit = { e, m ->
    Timber.tag("ACCOUNT_MANAGER").e(e, m)
}
