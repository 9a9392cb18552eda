package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * A login of the account that waits for the user's confirmation, identified by its confirmation
 * process id.
 */
data class UnverifiedLoginObligation(
    val accountId: AccountId,
    val confirmationId: String,
    val source: Source,
)
