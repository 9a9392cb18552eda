package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One brain pixel waiting for its batch: section, labels ("key=value" each) and when it happened
 * (epoch milliseconds). Events without an account are kept under account id -1.
 */
@Entity(tableName = "brain_tracking_event")
data class BrainTrackingEvent(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val timestamp: Long,
    val section: String,
    val accountId: Long,
    val labels: List<String>,
)
