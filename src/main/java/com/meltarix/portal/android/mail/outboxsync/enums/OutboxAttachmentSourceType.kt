/*
 * Maps stored integer codes to attachment sources; fromInt returns null when no entry has the
 * given code.
 */
package com.meltarix.portal.android.mail.outboxsync.enums

enum class OutboxAttachmentSourceType(val value: Int) {
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2);

    companion object {
        fun fromInt(type: Int): OutboxAttachmentSourceType? {
            return values().find { it.value == type }
        }
    }
}
