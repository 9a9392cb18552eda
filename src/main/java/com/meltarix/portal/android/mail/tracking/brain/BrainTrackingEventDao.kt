package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * The queue of brain pixels. "Pop" reads and deletes in one transaction, so an event is handed out
 * once.
 */
@Dao
abstract class BrainTrackingEventDao {

    @Insert
    abstract fun insert(event: BrainTrackingEvent): Long

    /**
     * The summed length of the queued sections and labels of the account, null when it has none.
     */
    @Query("SELECT SUM(LENGTH(section) + LENGTH(labels)) FROM brain_tracking_event WHERE accountId = ?")
    abstract fun getCurrentLengthOfSectionsForUser(accountId: Long): Long?

    @Query("SELECT * FROM brain_tracking_event WHERE accountId = ? ORDER BY id ASC")
    abstract fun getEventsForUser(accountId: Long): List<BrainTrackingEvent>

    @Query("SELECT * FROM brain_tracking_event ORDER BY id ASC")
    abstract fun getAllEvents(): List<BrainTrackingEvent>

    @Query("DELETE FROM brain_tracking_event WHERE accountId = ?")
    abstract fun deleteEventsForUser(accountId: Long)

    @Query("DELETE FROM brain_tracking_event")
    abstract fun deleteAllEvents()

    @Transaction
    open fun popEventsForUser(accountId: Long): Map<Long, List<BrainTrackingEvent>> {
        val events = getEventsForUser(accountId)
        deleteEventsForUser(accountId)
        return if (events.isEmpty()) emptyMap() else mapOf(accountId to events)
    }

    @Transaction
    open fun popEventsForAllUsers(): Map<Long, List<BrainTrackingEvent>> {
        val events = getAllEvents()
        deleteAllEvents()
        return events.groupBy { it.accountId }
    }
}
