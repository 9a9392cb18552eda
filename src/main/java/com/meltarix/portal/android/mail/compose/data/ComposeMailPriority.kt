package com.meltarix.portal.android.mail.compose.data

/**
 * The priority picked on the compose screen, with the mail header's numbers.
 */
enum class ComposeMailPriority(val priority: Int) {
    HIGH(1),
    NORMAL(3),
    LOW(5);

    companion object {
        /** Unknown values fall back to NORMAL. */
        fun fromInt(priority: Int): ComposeMailPriority = entries.firstOrNull { it.priority == priority } ?: NORMAL
    }
}
