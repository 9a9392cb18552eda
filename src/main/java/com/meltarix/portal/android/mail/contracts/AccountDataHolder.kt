package com.meltarix.portal.android.mail.contracts

import android.content.Context

/**
 * Something that keeps data per account and removes it when the account is removed.
 */
interface AccountDataHolder {
    fun cleanAccountData(context: Context, cleaningData: AccountCleaningData)
}
