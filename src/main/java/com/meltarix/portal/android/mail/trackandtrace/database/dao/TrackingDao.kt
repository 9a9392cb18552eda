/*
 * Writes tracking events in bulk and replaces any row whose key is already stored.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/**
 * The tracking events of the shipments.
 */
@Dao
abstract class TrackingDao {

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so every column takes the new
     * values, nulls included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAndReplace(trackings: List<TrackingEntity>)
}
