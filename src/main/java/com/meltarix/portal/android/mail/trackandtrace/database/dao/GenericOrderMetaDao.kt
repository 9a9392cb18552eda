/*
 * Holds the list rows of each account in GenericOrderMeta and removes them in two steps. First,
 * markItemToDelete or markToDelete sets isMarkedToDelete, which drops the row from the observed
 * list. Later, deleteMarkedGenericOrders removes the flagged rows for good, or markItemToDelete
 * with false brings a row back. Ad rows are told apart from data rows by type alone, and
 * deleteIfNotAd keeps them while it clears the data rows.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import kotlinx.coroutines.flow.Flow

/**
 * The rows of the orders list. Mails, orders and shipments come from the orders service; every other type is
 * an ad placeholder placed between them.
 */
@Dao
abstract class GenericOrderMetaDao : BaseDao<GenericOrderMetaEntity>() {

    /**
     * Returns only the ids that are flagged and belong to this account.
     */
    @Query("SELECT genericOrderId FROM GenericOrderMeta WHERE accountUid = :accountUid AND isMarkedToDelete = 1")
    abstract fun getOrderIdsMarkedToDelete(accountUid: String): List<String>

    /**
     * Removes the mail, order and shipment rows, flagged or not; ad rows and other accounts stay.
     */
    @Query("DELETE FROM GenericOrderMeta WHERE accountUid = :accountUid AND type IN ('mail', 'order', 'shipment')")
    abstract fun deleteIfNotAd(accountUid: String)

    /**
     * Feeds the visible list: rows that are not flagged, newest sortTime first.
     */
    @Query(
        "SELECT * FROM GenericOrderMeta WHERE accountUid = :accountUid AND isMarkedToDelete = 0 " +
            "ORDER BY sortTime DESC",
    )
    abstract fun getGenericOrdersByAccountUid(accountUid: String): Flow<List<GenericOrderMetaEntity>>

    /**
     * Targets the row by id alone, whatever account it belongs to.
     */
    @Query("UPDATE GenericOrderMeta SET isMarkedToDelete = :markToDelete WHERE genericOrderId = :genericOrderId")
    abstract suspend fun markItemToDelete(markToDelete: Boolean, genericOrderId: String)

    /**
     * Flags or unflags several rows in one statement; ids without a row are simply not matched.
     */
    @Query("UPDATE GenericOrderMeta SET isMarkedToDelete = :markToDelete WHERE genericOrderId IN (:genericOrderIds)")
    abstract suspend fun markToDelete(markToDelete: Boolean, genericOrderIds: List<String>)

    /**
     * Matches exact type values and ignores the delete flag, so flagged rows are returned too.
     */
    @Query("SELECT * FROM GenericOrderMeta WHERE accountUid = :accountUid AND type IN (:types)")
    abstract fun getGenericOrdersByTypeForAccountId(accountUid: String, types: List<String>): List<GenericOrderMetaEntity>

    /** Rewrites the account's rows unchanged, so that the list observers read them again. */
    @Query("UPDATE GenericOrderMeta SET sortTime = sortTime WHERE accountUid = :accountUid")
    abstract suspend fun triggerUIUpdate(accountUid: String)

    /**
     * Deletes flagged rows of every account, not just one.
     */
    @Query("DELETE FROM GenericOrderMeta WHERE isMarkedToDelete = 1")
    abstract suspend fun deleteMarkedGenericOrders()

    fun deleteAds(ads: List<GenericOrderMetaEntity>) = delete(ads)

    /**
     * Unlike the observed list, this includes flagged rows.
     */
    @Query("SELECT * FROM GenericOrderMeta WHERE accountUid = :accountUid ORDER BY sortTime DESC")
    abstract fun getAllOrders(accountUid: String): List<GenericOrderMetaEntity>

    /**
     * Any type outside the three data types counts as an ad here, whether or not it is flagged.
     */
    @Query(
        "SELECT * FROM GenericOrderMeta WHERE accountUid = :accountUid AND type NOT IN ('mail', 'order', 'shipment') " +
            "ORDER BY sortTime DESC",
    )
    abstract fun getOrderAds(accountUid: String): List<GenericOrderMetaEntity>
}
