package com.meltarix.portal.android.mail.emig.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A mail domain as the trusted-domains list names it, stored in lower case.
 */
@Entity(tableName = "domains")
data class DomainEntity(
    @PrimaryKey val domain: String,
    val isTrusted: Boolean,
)
