/*
 * Declares the Room database for stored tracking events: one tracking_event table at schema
 * version 1, read and written through trackingDao, with exportSchema off, so no schema file is
 * written.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

@Database(entities = [TrackingEventEntity::class], version = 1, exportSchema = false)
abstract class TrackingDatabase : RoomDatabase() {

    abstract fun trackingDao(): TrackingDao

    companion object {
        /**
         * One entry per schema version step; none yet at version 1.
         */
        @JvmField
        val ALL_MIGRATIONS: Array<Migration> = arrayOf()
    }
}
