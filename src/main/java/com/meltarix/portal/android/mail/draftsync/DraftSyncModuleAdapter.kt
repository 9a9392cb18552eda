package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.rest.DraftCommunicator

/**
 * What the draft sync module needs from the app: the account's limits, its mail service and
 * crash breadcrumbs.
 */
interface DraftSyncModuleAdapter {

    /** Bytes still free in the account's mailbox. */
    fun getFreeSpaceForAccount(accountId: Long): Long

    /** The largest mail the account may send or store, in bytes. */
    fun getMaxMailSize(accountId: Long): Long

    /** The account's mail service for storing and removing drafts. */
    fun getDraftCommunicator(accountId: Long): DraftCommunicator

    /** Leaves a breadcrumb for crash reports. */
    fun addBreadCrumb(message: String, category: String, data: Map<String, String>)
}
