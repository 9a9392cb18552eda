/*
 * Writes the links between orders and shipments; only the inherited insert, update, delete and
 * insertOrUpdate exist.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity

@Dao
abstract class GenericOrderShipmentCrossRefDao : BaseDao<GenericOrderShipmentCrossRefEntity>()
