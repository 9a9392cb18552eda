package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * Insert, update and delete shared by the order DAOs. insertOrUpdate inserts new rows and updates
 * the rows whose key already exists.
 */
abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entities: List<T>): List<Long>

    @Update
    abstract fun update(entities: List<T>)

    @Delete
    abstract fun delete(entities: List<T>)

    @Transaction
    open fun insertOrUpdate(objList: List<T>) {
        val updateList = insert(objList).withIndex()
            .filter { (_, rowId) -> rowId == -1L }
            .map { (index, _) -> objList[index] }
        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }
}
