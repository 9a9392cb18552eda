/*
 * Declares the Room queries over tracking_event that EventStorage uses; every ordered query sorts
 * by id ascending, treating a lower id as an older event, so limits and age-based deletion start
 * from the oldest row.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TrackingDao {

    @Insert
    suspend fun insert(entity: TrackingEventEntity): Long

    @Delete
    suspend fun delete(entities: List<TrackingEventEntity>)

    /**
     * The oldest events of the account first, at most [limit] of them.
     */
    @Query("SELECT * FROM tracking_event WHERE accountUid = ? ORDER BY id ASC LIMIT ?")
    suspend fun getEvents(accountUid: String, limit: Int): List<TrackingEventEntity>

    @Query("SELECT COUNT(*) FROM tracking_event WHERE accountUid = ?")
    suspend fun countEvents(accountUid: String): Int

    @Query("SELECT COUNT(*) FROM tracking_event")
    suspend fun countAllEvents(): Int

    /**
     * Strict less-than: a row stamped exactly at the cutoff survives.
     */
    @Query("DELETE FROM tracking_event WHERE timestamp < ?")
    suspend fun deleteOlderThan(timestamp: Long): Int

    /**
     * Counts across all accounts, not one; EventStorage calls it only with a positive count.
     */
    @Query("DELETE FROM tracking_event WHERE id IN (SELECT id FROM tracking_event ORDER BY id ASC LIMIT ?)")
    suspend fun deleteOldest(count: Int): Int

    @Query("SELECT * FROM tracking_event ORDER BY id ASC")
    fun getAllEvents(): Flow<List<TrackingEventEntity>>
}
