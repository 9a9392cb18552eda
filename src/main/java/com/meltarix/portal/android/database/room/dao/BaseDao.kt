package com.meltarix.portal.android.database.room.dao

/**
 * The writes every DAO of the mail database offers for its entity T. Inserts ignore rows whose
 * key exists already (their result is -1); updates and deletes go by primary key.
 */
abstract class BaseDao<T> {

    abstract fun insert(obj: T): Long

    abstract fun insert(obj: List<T>): List<Long>

    abstract fun update(obj: T)

    abstract fun update(obj: List<T>)

    abstract fun delete(obj: T)

    abstract fun delete(obj: List<T>)
}
