package com.meltarix.portal.android.mail.draftsync.enums

/**
 * A draft's priority with the mail header's numbers (1 high, 3 normal, 5 low).
 */
enum class DraftPriority(val priorityInt: Int) {
    NORMAL(3),
    LOW(5),
    HIGH(1);

    companion object {
        /** Unknown values fall back to NORMAL. */
        fun fromInt(priority: Int?): DraftPriority = entries.firstOrNull { it.priorityInt == priority } ?: NORMAL
    }
}
