/*
 * Stores shipments; besides the inherited writes, it clears an account's shipments and checks
 * whether a shipment id is present.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity

@Dao
abstract class ShipmentDao : BaseDao<ShipmentEntity>() {

    /**
     * Removes only this account's shipments.
     */
    @Query("DELETE FROM Shipment WHERE accountUid = :accountUid")
    abstract fun deleteAll(accountUid: String)

    /**
     * The count maps to Boolean, so no matching row gives false and one or more give true.
     */
    @Query("SELECT COUNT() FROM Shipment WHERE shipmentId = :id")
    abstract fun shipmentExists(id: String): Boolean
}
