/*
 * Declares the Room database for orders. The six entity classes give its tables at schema version
 * 1, RoomConverters maps their Date and List<String> fields, and each abstract accessor hands out
 * one DAO. TrackAndTraceDatabase_Impl supplies the tables, schema checks and DAO instances behind
 * these declarations.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/**
 * The orders module's own database: orders, their list rows, shipments, tracking events and the last sync.
 */
@Database(
    entities = [
        GenericOrderEntity::class,
        GenericOrderMetaEntity::class,
        ShipmentEntity::class,
        TrackingEntity::class,
        GenericOrderShipmentCrossRefEntity::class,
        FolderMetaEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Declared on the database, so every entity and DAO in it uses these converters; with exportSchema
 * false no schema JSON is written for version 1.
 */
@TypeConverters(RoomConverters::class)
abstract class TrackAndTraceDatabase : RoomDatabase() {
    /**
     * Each accessor returns a DAO created on the first call and then reused for this database
     * instance, as the implementation's getters show.
     */
    abstract fun genericOrderDao(): GenericOrderDao
    abstract fun genericOrderMetaDao(): GenericOrderMetaDao
    abstract fun shipmentDao(): ShipmentDao
    abstract fun trackingDao(): TrackingDao
    abstract fun genericOrderShipmentCrossRefDao(): GenericOrderShipmentCrossRefDao
    abstract fun folderMetaDao(): FolderMetaDao

    companion object {
        const val DATABASE_NAME = "track_and_trace.db"
    }
}
