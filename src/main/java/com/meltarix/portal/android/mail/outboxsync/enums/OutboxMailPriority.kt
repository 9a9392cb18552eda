/*
 * Maps priority numbers to levels, where 1 is HIGH; fromInt falls back to NORMAL for null or
 * unknown numbers.
 */
package com.meltarix.portal.android.mail.outboxsync.enums

enum class OutboxMailPriority(val priorityInt: Int) {
    NORMAL(3),
    LOW(5),
    HIGH(1);

    companion object {
        fun fromInt(type: Int?): OutboxMailPriority = values().firstOrNull { it.priorityInt == type } ?: NORMAL
    }

}
