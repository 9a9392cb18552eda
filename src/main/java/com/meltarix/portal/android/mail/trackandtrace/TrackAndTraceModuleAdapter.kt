package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator

/**
 * What the orders module needs from the mail app: the account's orders service, and the mails that orders
 * are made of.
 */
interface TrackAndTraceModuleAdapter {

    fun getTrackAndTraceCommunicator(accountUid: String): TrackAndTraceCommunicator

    /** Fetches the given mails of the account that are not stored yet, so that the orders list can show them. */
    fun searchAndPersistMailsByUids(mailUids: List<String>, accountUid: String)

    /** Places the account's order ads between the freshly stored orders. */
    fun handleOrderAds(accountUid: String)

    fun setFavoriteState(accountId: Long, mailId: Long, flagged: Boolean)

    suspend fun deleteMailsByUid(accountId: Long, mailUids: List<String>)

    suspend fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>)
}
