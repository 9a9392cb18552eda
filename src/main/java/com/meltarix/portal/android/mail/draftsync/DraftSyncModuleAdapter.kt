package com.meltarix.portal.android.mail.draftsync

/**
 * What the draft sync module needs from the app: the account's limits.
 */
interface DraftSyncModuleAdapter {

    /** Bytes still free in the account's mailbox. */
    fun getFreeSpaceForAccount(accountId: Long): Long

    /** The largest mail the account may send or store, in bytes. */
    fun getMaxMailSize(accountId: Long): Long
}
