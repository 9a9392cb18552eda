/*
 * Room access to the domains table: a look-up by exact domain, and a transactional swap of the
 * whole list.
 */
package com.meltarix.portal.android.mail.emig.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class DomainDao {

    /**
     * Returns null when the domain has no row, so both an unknown domain and a stored false fail a
     * check against true.
     */
    @Query("SELECT isTrusted FROM domains WHERE domain = :domain")
    abstract fun isTrusted(domain: String): Boolean?

    @Insert
    abstract fun insertAll(domains: List<DomainEntity>)

    @Query("DELETE FROM domains")
    abstract fun deleteAll()

    /**
     * Replaces the stored list by the given one in one transaction.
     */
    @Transaction
    open fun replaceAll(domains: List<Domain>) {
        deleteAll()
        // Domains are lowercased on store, so look-ups must pass lower-case names to match.
        insertAll(domains.map { DomainEntity(it.domain.lowercase(), it.isTrusted) })
    }
}
