/*
 * Room database at version 1 that holds only DomainEntity rows; the schema is not exported to a
 * file.
 */
package com.meltarix.portal.android.mail.emig.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [DomainEntity::class], version = 1, exportSchema = false)
abstract class DomainDatabase : RoomDatabase() {
    abstract fun domainDao(): DomainDao

    companion object {
        const val DATABASE_NAME = "emig_domains"
    }
}
