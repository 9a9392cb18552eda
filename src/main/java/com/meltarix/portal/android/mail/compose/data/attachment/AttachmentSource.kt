package com.meltarix.portal.android.mail.compose.data.attachment

/**
 * Where an attachment comes from; the values match the outbox's and the drafts' source types.
 */
enum class AttachmentSource(val value: Int) {
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2);

    companion object {
        /** Null for a value that matches no entry. */
        fun fromInt(value: Int): AttachmentSource? = entries.find { it.value == value }
    }
}
