package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An image of an inbox ad; removed with its ad.
 */
@Entity(
    tableName = "inbox_ad_image",
    indices = [Index("parentAdId")],
    foreignKeys = [
        ForeignKey(
            entity = InboxAdData::class,
            parentColumns = ["adId"],
            childColumns = ["parentAdId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class InboxAdImage(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val parentAdId: Long,
    val url: String,
    val clickUrl: String?,
    val clickTrackingUrls: List<String>,
    val width: Int,
    val height: Int
) {
    /** The URLs to call when the image is clicked: its click tracking URLs. */
    val measurePoints: List<String> get() = clickTrackingUrls
}
