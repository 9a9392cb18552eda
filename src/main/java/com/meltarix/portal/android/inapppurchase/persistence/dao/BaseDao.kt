package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * Contract for all database operations.
 *
 * @param T the DB Entity to apply the database operation on.
 */
@Dao
internal abstract class BaseDao<T> {
    /**
     * Insert a list of [T] in the database
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<T>): List<Long>

    /**
     * Insert a new row for an [T] object.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract  fun insert(obj: T): Long

    /**
     * Update a list of [T] in the database
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: List<T>)

    /**
     * Delete a list of [T] in the database
     */
    @Delete
    abstract fun delete(obj: List<T>)

    /**
     * Insert or update a list of [T] objects.
     */
    @Transaction
    open fun insertOrUpdate(objList: List<T>) {
        // With IGNORE, each result is the new rowid, or -1 when the row clashed with an existing
        // key. Results follow objList order.
        val insertResult = insert(objList)

        val updateList = arrayListOf<T>()

        // Index i of insertResult refers to objList[i], so rows that clashed are picked up by
        // position.
        insertResult.forEachIndexed { index, result ->
            if (result == -1L) {
                updateList.add(objList[index])
            }
        }
        if (updateList.isNotEmpty()) {
            // Clashing rows are updated by primary key. A HighlightEntity with id 0 always inserts
            // a new row, so it never reaches this path.
            update(updateList)
        }
    }
}
