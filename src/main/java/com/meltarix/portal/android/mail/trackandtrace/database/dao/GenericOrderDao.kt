/*
 * Reads and writes orders in GenericOrder, keyed by genericOrderId and scoped by accountUid. The
 * inherited insertOrUpdate adds new orders and refreshes existing ones. Lookups by mail treat the
 * mail uid as a substring of the stored mailUids text. Two relation queries load an order with its
 * shipments, and optionally their tracking, through the GenericOrderShipmentCrossRef table.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import kotlinx.coroutines.flow.Flow

@Dao
abstract class GenericOrderDao : BaseDao<GenericOrderEntity>() {

    /**
     * Overwrites the counter rather than adding to it; an id with no row changes nothing.
     */
    @Query("UPDATE GenericOrder SET unreadMailCounts = :unreadCount WHERE genericOrderId = :genericOrderId")
    abstract fun updateUnreadCount(genericOrderId: String, unreadCount: Int)

    /**
     * Removes only this account's orders; other accounts keep theirs.
     */
    @Query("DELETE FROM GenericOrder WHERE accountUid = :accountUid")
    abstract fun deleteAll(accountUid: String)

    @Query("SELECT * FROM GenericOrder WHERE genericOrderId = :genericOrderUid")
    abstract fun getGenericOrderById(genericOrderUid: String): GenericOrderEntity?

    @Query("SELECT * FROM GenericOrder WHERE mailUids LIKE '%' || :mailUid || '%'")
    abstract fun getGenericOrdersByMailUid(mailUid: String): List<GenericOrderEntity>

    /**
     * Matches when mailUid occurs anywhere in the stored mailUids text, as LIKE with % on both
     * sides does. The Flow emits again whenever one of the tables it reads changes.
     */
    @Transaction
    @Query("SELECT * FROM GenericOrder WHERE accountUid = :accountUid AND mailUids LIKE '%' || :mailUid || '%'")
    abstract fun getGenericOrdersByMailId(accountUid: String, mailUid: String): Flow<List<GenericOrderWithShipmentsAndTracking>>

    /**
     * Returns null when no order has that id; the shipments come without their tracking events.
     */
    @Transaction
    @Query("SELECT * FROM GenericOrder WHERE genericOrderId = :genericOrderId")
    abstract suspend fun getGenericOrderWithShipments(genericOrderId: String): GenericOrderWithShipments?
}
