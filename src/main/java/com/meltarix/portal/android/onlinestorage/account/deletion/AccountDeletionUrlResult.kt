package com.meltarix.portal.android.onlinestorage.account.deletion

/**
 * The outcome of asking for the account's deletion page.
 */
sealed class AccountDeletionUrlResult {

    /**
     * @param accountDeletionUrl the deletion page, signed in through its one-time token
     */
    data class Success(val accountDeletionUrl: String) : AccountDeletionUrlResult()

    object Error : AccountDeletionUrlResult()
}
