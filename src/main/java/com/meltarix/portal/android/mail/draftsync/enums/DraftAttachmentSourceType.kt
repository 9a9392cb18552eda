package com.meltarix.portal.android.mail.draftsync.enums

/**
 * Where a draft's attachment comes from; the values match the compose screen's sources.
 */
enum class DraftAttachmentSourceType(val value: Int) {
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2);

    companion object {
        /** Null for a value that matches no entry. */
        fun fromInt(value: Int): DraftAttachmentSourceType? = entries.find { it.value == value }
    }
}
