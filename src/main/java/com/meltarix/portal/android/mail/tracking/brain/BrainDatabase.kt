/*
 * Room database at schema version 1 with a single entity, brain tracking events; labels pass
 * through BrainConverters, and schema export is off.
 */
package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [BrainTrackingEvent::class], version = 1, exportSchema = false)
@TypeConverters(BrainConverters::class)
abstract class BrainDatabase : RoomDatabase() {
    abstract fun brainTrackingEventDao(): BrainTrackingEventDao
}
