package com.meltarix.portal.android.mail.account.data

/**
 * Thrown when no stored account matches the id, uuid or name asked for.
 */
class AccountUnavailableException(message: String? = null) : Exception(message)
