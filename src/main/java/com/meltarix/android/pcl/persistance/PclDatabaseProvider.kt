/*
 * Process-wide cache of one open helper per database name, shared by every caller of that name.
 */
package com.meltarix.android.pcl.persistance

import android.content.Context

/**
 * Keeps one [PclDatabase] per database name for the whole process.
 */
class PclDatabaseProvider private constructor() {

    private val databases = mutableMapOf<String, PclDatabase>()

    @Synchronized
    fun getPclDatabase(context: Context, databaseName: String): PclDatabase {
        // Synchronized, so concurrent first calls for one name still create one helper; it keeps
        // the application context, not the caller's.
        return databases.getOrPut(databaseName) { PclDatabase(context.applicationContext, databaseName) }
    }

    companion object {
        private val instance = PclDatabaseProvider()

        @JvmStatic
        fun getInstance(): PclDatabaseProvider = instance
    }
}
