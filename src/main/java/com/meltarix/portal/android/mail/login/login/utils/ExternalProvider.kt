package com.meltarix.portal.android.mail.login.login.utils

import com.meltarix.portal.android.mail.account.manager.AccountManager

/**
 * The third-party mail provider login, reached at [maasUrl] (a string resource per build).
 */
class ExternalProvider(
    private val maasUrl: String,
    private val accountManager: AccountManager,
)
