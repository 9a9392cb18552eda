/*
 * Reads the last sync time stored for each account in FolderMeta; the rows themselves are written
 * through BaseDao.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity

/**
 * Plain insert skips an account that already has a row, because it ignores conflicts;
 * insertOrUpdate is the call that rewrites the stored time.
 */
@Dao
abstract class FolderMetaDao : BaseDao<FolderMetaEntity>() {

    /**
     * Returns null when the account has no FolderMeta row or when its lastSyncedTime is null.
     */
    @Query("SELECT lastSyncedTime FROM FolderMeta WHERE accountUid = :uid")
    abstract suspend fun getLastSynced(uid: String): Long?
}
