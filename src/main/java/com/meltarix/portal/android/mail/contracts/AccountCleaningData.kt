package com.meltarix.portal.android.mail.contracts

/**
 * Names the account whose locally kept data is to be removed (on logout or account deletion).
 */
data class AccountCleaningData(val accountUuid: String)
