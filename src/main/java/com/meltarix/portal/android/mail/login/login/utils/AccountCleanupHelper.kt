package com.meltarix.portal.android.mail.login.login.utils

import android.content.Context

/**
 * Cleans up after a login that did not finish, over the application context.
 */
class AccountCleanupHelper(private val context: Context)
