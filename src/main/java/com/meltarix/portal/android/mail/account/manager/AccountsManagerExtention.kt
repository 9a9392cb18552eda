/*
 * Builds a multi-line text snapshot of the stored account ids and the last-used, last-entered and
 * default account ids for illegal-state reports.
 */
package com.meltarix.portal.android.mail.account.manager

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

fun PreferencesInterface.report(header: String = "Account list state"): String {
    val accountIds = getAccounts().map { it.id.toString() }.joinToString("; ")
    // -333 is the "no id" fallback used by AccountManager
    val report = """
        $header
        account list: [$accountIds]
        lastUsedAccount = ${getLastUsedAccountId(-333L)}
        lastEnteredAccount = ${getLastEnteredAccountId()}
        defaultAccount = ${getDefaultAccountInterfaceModel()?.id}
    """
    // trimIndent strips the shared indent and the blank first and last lines, so the header begins
    // the result.
    return report.trimIndent()
}
