package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.model.MessageType

/**
 * An inbox ad of the ad service, stored per account and per folder type ("inbox", "shopping", a
 * smart category name) at its 1-based position in the mail list. contentUrl is the landing page,
 * or the ad unit of a programmatic ad (type GOOGLE or CRITEO). A programmatic ad that gets no fill
 * turns into a fallback (isFallback) and is shown as a plain inbox ad with its own texts.
 */
@Entity(
    tableName = "inbox_ad",
    indices = [Index("uuid"), Index("accountUuid", "folderType")]
)
data class InboxAdData(
    @PrimaryKey(autoGenerate = true)
    val adId: Long = 0,
    val uuid: String,
    val accountUuid: String,
    val folderType: String,
    val position: Int,
    val type: MessageType,
    val sender: String?,
    val subject: String?,
    val preview: String?,
    val contentUrl: String?,
    val iconUrl: String?,
    val avatarIconUri: String?,
    val optoutUrl: String?,
    val campaignId: String?,
    val bannerId: String?,
    val ppid: String?,
    val targetingParameters: Map<String, String> = emptyMap(),
    val clickTrackingUrls: List<String> = emptyList(),
    val displayTrackingUrls: List<String> = emptyList(),
    val closeButtonDelay: Long = 0,
    val showVisuals: Boolean = true,
    val timestamp: Long,
    val expiresAt: Long,
    var isRead: Boolean = false,
    var isFallback: Boolean = false,
    var lastTracked: Long = 0,
    var pgaAspectRatio: Float = 0f,
) {
    /**
     * The key-values a programmatic ad request is targeted with.
     */
    fun getTargeting(): Map<String, String> = targetingParameters
}
