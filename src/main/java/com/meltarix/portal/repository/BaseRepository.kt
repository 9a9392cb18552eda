package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.MailDatabase
import dagger.Lazy

/**
 * Base of the repositories over the mail database. The database is taken from the Lazy only when
 * a transaction runs, so building a repository does not open it.
 */
abstract class BaseRepository(private val database: Lazy<MailDatabase>) {

    /**
     * Runs body in one database transaction: what it writes is committed together, or not at all
     * when it throws.
     */
    fun <T> runInTransaction(body: () -> T): T = database.get().runInTransaction(body)
}
